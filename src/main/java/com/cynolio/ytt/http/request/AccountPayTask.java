/*
 * Sends an order number by POST to pay/accountPay; parse forwards the response body to toResult,
 * which reads it with fastjson as a String value.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.http.AbstractHttpTask;

public class AccountPayTask extends AbstractHttpTask {
    public AccountPayTask(Context context, String ordersNo) {
        super(context);
        params.put("ordersNo",ordersNo);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    @Override
    public String getUrl() {
        return "pay/accountPay";
    }

    /**
     * Unlike the raw-text tasks, the body goes through fastjson parsing first.
     */
    public String toResult(String result) {
        return JSON.parseObject(result,String.class);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
