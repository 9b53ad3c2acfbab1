/*
 * Requests one page of results from draw/checkAwardResult for a code and maps the reply onto a
 * LuckRecordBean.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.LuckRecordBean;
import com.cynolio.ytt.http.AbstractHttpTask;

public class LuckRecordTask extends AbstractHttpTask {
    public LuckRecordTask(Context context, String code, int pageNumber) {
        super(context);
        params.put("code",code);
        params.put("pageNumber",pageNumber);
        // Page size is fixed at 10 and sent as an integer, so only pageNumber changes between
        // calls, for example 1 and then 2.
        params.put("pageSize",10);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    public LuckRecordBean toResult(String result) {
        return JSON.parseObject(result,LuckRecordBean.class);
    }

    @Override
    public String getUrl() {
        return "draw/checkAwardResult";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
