/*
 * Describes one POST to app/messageList for a page of messages: the constructor stores
 * messageTypeId and pageNumber with the page size in params, and parse maps the response text onto
 * a MessageListBean with fastjson.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.MessageListBean;
import com.cynolio.ytt.http.AbstractHttpTask;

/**
 * Requests one page of the messages of one type; the page size is fixed at 10 here.
 */
public class MessageListRequest extends AbstractHttpTask {
    public MessageListRequest(Context context, String messageTypeId, int pageNumber) {
        super(context);
        params.put("messageTypeId", messageTypeId);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 10);
    }

    @Override
    public Object parse(String result) {
        // parse returns Object, so callers cast the result to MessageListBean.
        return JSON.parseObject(result, MessageListBean.class);
    }

    @Override
    public String getUrl() {
        return "app/messageList";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
