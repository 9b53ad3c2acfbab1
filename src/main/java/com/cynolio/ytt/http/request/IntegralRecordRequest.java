/*
 * Describes one paged POST for points records: the constructor puts type, pageNumber and a page
 * size of 10 into params, and parse turns the response text into a MyIntegralBean with fastjson.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.MyIntegralBean;
import com.cynolio.ytt.http.AbstractHttpTask;

/**
 * 积分记录，分页：type 为 "0" 是积分明细，"1" 是积分消费记录
 */
public class IntegralRecordRequest extends AbstractHttpTask {
    public IntegralRecordRequest(Context context, String type, int pageNumber) {
        super(context);
        params.put("type", type);
        params.put("pageNumber", pageNumber);
        // Page size is not a parameter, so every page asks for 10 records.
        params.put("pageSize", 10);
    }

    @Override
    public Object parse(String result) {
        return JSON.parseObject(result, MyIntegralBean.class);
    }

    @Override
    public String getUrl() {
        return "integra/integralRecord";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
