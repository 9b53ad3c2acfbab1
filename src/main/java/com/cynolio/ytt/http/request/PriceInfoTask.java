/*
 * Describes a POST to app/priceInfo carrying a single type parameter, with the response text
 * mapped onto a PriceInfoBean by fastjson.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.PriceInfoBean;
import com.cynolio.ytt.http.AbstractHttpTask;

/**
 * 价格信息
 */
public class PriceInfoTask extends AbstractHttpTask {
    public PriceInfoTask(Context context, String type) {
        super(context);
        params.put("type", type);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    /**
     * parse calls this typed method, so callers that need a PriceInfoBean can use it directly
     * instead of casting parse's Object.
     */
    public PriceInfoBean toResult(String result) {
        return JSON.parseObject(result, PriceInfoBean.class);
    }

    @Override
    public String getUrl() {
        return "app/priceInfo";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
