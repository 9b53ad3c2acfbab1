/*
 * Requests one page of records from orders/rechargeOrders and maps the reply onto a PayRecordBean.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.PayRecordBean;
import com.cynolio.ytt.http.AbstractHttpTask;

public class RechargeRecordTask extends AbstractHttpTask {
    public RechargeRecordTask(Context context, int pageNumber) {
        super(context);
        params.put("pageNumber",pageNumber);
        // pageNumber and pageSize go in as integers; pageSize is always 10, as in LuckRecordTask,
        // so a caller only advances pageNumber.
        params.put("pageSize",10);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }


    public PayRecordBean toResult(String result) {
        return JSON.parseObject(result,PayRecordBean.class);
    }

    @Override
    public String getUrl() {
        return "orders/rechargeOrders";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
