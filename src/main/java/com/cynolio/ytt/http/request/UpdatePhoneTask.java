/*
 * Posts the old phone number, a check code and the new phone number to user/updatePhone and
 * returns the reply as raw text.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.cynolio.ytt.http.AbstractHttpTask;

public class UpdatePhoneTask extends AbstractHttpTask {
    public UpdatePhoneTask(Context context, String oldPhone, String checkCode, String newPhone) {
        super(context);
        params.put("oldPhone",oldPhone);
        params.put("checkCode",checkCode);
        params.put("newPhone",newPhone);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    @Override
    public String getUrl() {
        return "user/updatePhone";
    }

    /**
     * No JSON decoding happens, so the caller receives the body exactly as received.
     */
    public String toResult(String result) {
        return result;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
