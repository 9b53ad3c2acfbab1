/*
 * Posts a code to draw/checkAllAwardResult and maps the JSON reply onto a LuckShowBean.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.LuckShowBean;
import com.cynolio.ytt.http.AbstractHttpTask;

public class LuckShowTask extends AbstractHttpTask {
    public LuckShowTask(Context context, String code) {
        super(context);
        // Unlike LuckRecordTask, no pageNumber or pageSize is sent, so this request carries no
        // paging values.
        params.put("code",code);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    public LuckShowBean toResult(String result) {
        return JSON.parseObject(result, LuckShowBean.class);
    }

    @Override
    public String getUrl() {
        return "draw/checkAllAwardResult";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
