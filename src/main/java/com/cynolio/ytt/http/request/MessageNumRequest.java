/*
 * Describes a POST to app/messageNum; its constructor only passes the context up, and parse maps
 * the response text onto a MessageNumBean with fastjson.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.MessageNumBean;
import com.cynolio.ytt.http.AbstractHttpTask;

/**
 * Loads the number of unread messages; no parameters are sent.
 */
public class MessageNumRequest extends AbstractHttpTask {
    public MessageNumRequest(Context context) {
        super(context);
    }

    @Override
    public Object parse(String result) {
        // Callers receive an Object and cast it to MessageNumBean.
        return JSON.parseObject(result, MessageNumBean.class);
    }

    @Override
    public String getUrl() {
        return "app/messageNum";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
