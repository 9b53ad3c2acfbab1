/*
 * Posts a task id to task/accomplishTask with amountNum fixed at zero and returns the reply
 * decoded by fastjson as a String.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.http.AbstractHttpTask;

public class TaskCompleteTask extends AbstractHttpTask {
    public TaskCompleteTask(Context context, String taskId) {
        super(context);
        params.put("taskId",taskId);
        // amountNum is the integer 0 on every call, not a string, and callers cannot set it.
        params.put("amountNum",0);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    @Override
    public String getUrl() {
        return "task/accomplishTask";
    }

    public String toResult(String result) {
        return JSON.parseObject(result,String.class);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
