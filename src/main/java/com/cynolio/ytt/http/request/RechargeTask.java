/*
 * Posts an amount with a fixed channel to orders/recharge and maps the JSON reply onto a
 * RechargeBean.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.RechargeBean;
import com.cynolio.ytt.http.AbstractHttpTask;

public class RechargeTask extends AbstractHttpTask {
    public RechargeTask (Context context, String amount) {
        super(context);
        params.put("amount",amount);
        // Channel is hardcoded as the string "1", the same value the buy tasks send.
        params.put("channel","1");
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    public RechargeBean toResult(String result) {
        return JSON.parseObject(result,RechargeBean.class);
    }

    @Override
    public String getUrl() {
        return "orders/recharge";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
