/*
 * Posts to app/messageCenter with no parameters of its own and maps the JSON reply onto a
 * MessageCenterBean returned through parse.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.MessageCenterBean;
import com.cynolio.ytt.http.AbstractHttpTask;

public class MessageCenterTask extends AbstractHttpTask {
    public MessageCenterTask(Context context) {
        super(context);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    /**
     * MessageReadTask posts to a related path but returns a String, not this bean.
     */
    public MessageCenterBean toResult(String result) {
        return JSON.parseObject(result,MessageCenterBean.class);
    }

    @Override
    public String getUrl() {
        return "app/messageCenter";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
