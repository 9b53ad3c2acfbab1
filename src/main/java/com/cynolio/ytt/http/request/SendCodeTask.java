/*
 * Posts a phone number and a bCode value to user/sendCode and returns the response body as raw
 * text.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.cynolio.ytt.http.AbstractHttpTask;

public class SendCodeTask extends AbstractHttpTask {
    public SendCodeTask(Context context, String phone, String bCode) {
        super(context);
        params.put("phone",phone);
        params.put("bCode",bCode);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    @Override
    public String getUrl() {
        return "user/sendCode";
    }

    /**
     * There is no fastjson step, so a JSON body reaches the caller still encoded.
     */
    public String toResult(String result) {
        return result;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
