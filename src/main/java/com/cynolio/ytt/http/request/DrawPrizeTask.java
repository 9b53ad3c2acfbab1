/*
 * Posts a code to draw/prize and maps the JSON reply onto a LuckresultBean, which parse returns.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.LuckresultBean;
import com.cynolio.ytt.http.AbstractHttpTask;

public class DrawPrizeTask extends AbstractHttpTask {
    public DrawPrizeTask(Context context, String code) {
        super(context);
        // code is the only request parameter; LuckInfoTask, LuckRecordTask and LuckShowTask send
        // the same key to other draw paths.
        params.put("code",code);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    public LuckresultBean toResult(String result) {
        return JSON.parseObject(result,LuckresultBean.class);
    }

    @Override
    public String getUrl() {
        return "draw/prize";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
