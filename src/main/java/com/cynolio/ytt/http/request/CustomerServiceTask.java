/*
 * Posts to app/kf with no parameters of its own and maps the JSON reply onto a CustomerService
 * object, which parse passes back unchanged.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.CustomerService;
import com.cynolio.ytt.http.AbstractHttpTask;

public class CustomerServiceTask extends AbstractHttpTask {
    public CustomerServiceTask(Context context) {
        super(context);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    /**
     * Malformed JSON makes fastjson throw here rather than return the raw text.
     */
    public CustomerService toResult(String result) {
        return JSON.parseObject(result, CustomerService.class);
    }

    @Override
    public String getUrl() {
        return "app/kf";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
