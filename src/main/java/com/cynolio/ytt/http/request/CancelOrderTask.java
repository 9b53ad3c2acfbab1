/*
 * Posts one order number to orders/ordersCancel and returns the reply converted by fastjson into a
 * String.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.http.AbstractHttpTask;

public class CancelOrderTask extends AbstractHttpTask {
    public CancelOrderTask(Context context, String ordersNo) {
        super(context);
        params.put("ordersNo",ordersNo);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    @Override
    public String getUrl() {
        return "orders/ordersCancel";
    }

    /**
     * Same conversion as AccountPayTask and DeleteOrderTask; only the URL path differs between
     * these order-number tasks.
     */
    public String toResult(String result) {
        return JSON.parseObject(result,String.class);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
