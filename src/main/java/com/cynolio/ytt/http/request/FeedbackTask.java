/*
 * Posts feedback text with an images value and three contact fields to app/feedback and hands back
 * the response body as received.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.cynolio.ytt.http.AbstractHttpTask;

public class FeedbackTask extends AbstractHttpTask {
    public FeedbackTask(Context context, String content, String images, String qq, String phone, String mail) {
        super(context);
        params.put("content",content);
        params.put("images",images);
        params.put("qq",qq);
        params.put("phone",phone);
        params.put("mail",mail);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    @Override
    public String getUrl() {
        return "app/feedback";
    }

    /**
     * No JSON parsing happens, so the caller gets the raw body text rather than a decoded value.
     */
    public String toResult(String result) {
        return result;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
