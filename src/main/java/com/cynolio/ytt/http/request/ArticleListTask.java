/*
 * Posts to article/findarticle with no parameters of its own and maps the JSON response onto one
 * ActivityListBean, which parse returns.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.ActivityListBean;
import com.cynolio.ytt.http.AbstractHttpTask;

public class ArticleListTask extends AbstractHttpTask {
    /**
     * Only the context is passed on; no entries are added to params here.
     */
    public ArticleListTask(Context context) {
        super(context);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    public ActivityListBean toResult(String result) {
        return JSON.parseObject(result, ActivityListBean.class);
    }

    @Override
    public String getUrl() {
        return "article/findarticle";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
