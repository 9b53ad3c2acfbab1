/*
 * Creates an order at orders/buyLotto from an amount and a count, always with channel "1", and
 * parses the reply into a BuyLuckBean.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.BuyLuckBean;
import com.cynolio.ytt.http.AbstractHttpTask;

public class BuyLuckTask extends AbstractHttpTask {
    public BuyLuckTask(Context context, String amount, String num) {
        super(context);
        params.put("amount",amount);
        params.put("num",num);
        // Channel is fixed for every request, so callers cannot choose it; BuyVipTask and
        // RechargeTask send the same value.
        params.put("channel","1");
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    public BuyLuckBean toResult(String result) {
        return JSON.parseObject(result,BuyLuckBean.class);
    }

    @Override
    public String getUrl() {
        return "orders/buyLotto";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
