/*
 * Posts to task/findAllTask with no parameters of its own and maps the JSON reply onto a
 * TaskCenterListBean.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.TaskCenterListBean;
import com.cynolio.ytt.http.AbstractHttpTask;

public class TaskCenterListTask extends AbstractHttpTask {
    public TaskCenterListTask(Context context) {
        super(context);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    /**
     * TaskCompleteTask posts to task/accomplishTask but returns only a String, not this bean.
     */
    public TaskCenterListBean toResult(String result) {
        return JSON.parseObject(result,TaskCenterListBean.class);
    }

    @Override
    public String getUrl() {
        return "task/findAllTask";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
