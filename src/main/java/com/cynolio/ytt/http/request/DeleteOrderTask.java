/*
 * Posts one order number to orders/ordersDelete and returns the reply parsed by fastjson as a
 * String.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.http.AbstractHttpTask;

public class DeleteOrderTask extends AbstractHttpTask {
    public DeleteOrderTask(Context context, String ordersNo) {
        super(context);
        // The caller's value goes in unchanged under the key ordersNo, the same key
        // CancelOrderTask and AccountPayTask use.
        params.put("ordersNo",ordersNo);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    @Override
    public String getUrl() {
        return "orders/ordersDelete";
    }

    public String toResult(String result) {
        return JSON.parseObject(result,String.class);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
