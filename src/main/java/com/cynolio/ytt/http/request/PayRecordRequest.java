/*
 * Describes a paged POST to orders/payOrders: the constructor stores pageNumber and a page size of
 * 10, and the response text becomes a PayRecordBean.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.PayRecordBean;
import com.cynolio.ytt.http.AbstractHttpTask;

/**
 * 消费记录
 */
public class PayRecordRequest extends AbstractHttpTask {
    public PayRecordRequest(Context context, int pageNumber) {
        super(context);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 10);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    /**
     * Typed form of parse; parse delegates here, so code holding this request can get a
     * PayRecordBean without a cast.
     */
    public PayRecordBean toResult(String result) {
        return JSON.parseObject(result, PayRecordBean.class);
    }

    @Override
    public String getUrl() {
        return "orders/payOrders";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
