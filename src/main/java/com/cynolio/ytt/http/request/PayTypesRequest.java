/*
 * Describes a parameterless POST to pay/payTypes whose response text fastjson maps onto a
 * PayTypesBean.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.PayTypesBean;
import com.cynolio.ytt.http.AbstractHttpTask;

/**
 * 付款类型
 */
public class PayTypesRequest extends AbstractHttpTask {
    public PayTypesRequest(Context context) {
        super(context);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    /**
     * parse delegates here, so both give the same PayTypesBean; this one spares callers a cast
     * from Object.
     */
    public PayTypesBean toResult(String result) {
        return JSON.parseObject(result, PayTypesBean.class);
    }

    @Override
    public String getUrl() {
        return "pay/payTypes";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
