/*
 * Creates an order at orders/buyPrivilege from an amount, a count and a fixed channel, and maps
 * the JSON reply onto a BuyVipBean that parse returns.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.BuyVipBean;
import com.cynolio.ytt.http.AbstractHttpTask;

public class BuyVipTask extends AbstractHttpTask {
    /**
     * Held in a final field rather than inlined, so every instance sends channel "1".
     */
    private final String channel = "1";

    public BuyVipTask(Context context, String amount, String num){
        super(context);
        params.put("amount",amount);
        params.put("num",num);
        params.put("channel",channel);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    public BuyVipBean toResult(String result) {
        return JSON.parseObject(result,BuyVipBean.class);
    }

    @Override
    public String getUrl() {
        return "orders/buyPrivilege";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
