/*
 * Posts a messageTypeId to app/messageRead and returns the reply decoded by fastjson as a String.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.http.AbstractHttpTask;

public class MessageReadTask extends AbstractHttpTask {
    public MessageReadTask(Context context, String messageTypeId) {
        super(context);
        // The id is sent as a string under messageTypeId, exactly as the caller supplied it.
        params.put("messageTypeId",messageTypeId);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    @Override
    public String getUrl() {
        return "app/messageRead";
    }

    public String toResult(String result) {
        return JSON.parseObject(result,String.class);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
