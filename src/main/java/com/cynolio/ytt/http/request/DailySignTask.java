/*
 * Posts to integra/signDate with no parameters of its own and maps the reply onto a DailySignBean
 * through toResult.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.DailySignBean;
import com.cynolio.ytt.http.AbstractHttpTask;

public class DailySignTask extends AbstractHttpTask {
    public DailySignTask(Context context) {
        super(context);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    /**
     * parse only delegates here, so changing the bean type changes what every caller of parse
     * receives.
     */
    public DailySignBean toResult(String result) {
        return JSON.parseObject(result,DailySignBean.class);
    }

    @Override
    public String getUrl() {
        return "integra/signDate";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
