/*
 * Posts a phone number, an ID card value and a new password typed twice to user/replacePassword
 * and returns the reply text unchanged.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.cynolio.ytt.http.AbstractHttpTask;

public class ResetPasswordTask extends AbstractHttpTask {
    public ResetPasswordTask(Context context, String phone, String idCard, String newPassword, String confirmPassword) {
        super(context);
        params.put("phone",phone);
        params.put("idCard",idCard);
        params.put("newPassword",newPassword);
        // Both new password values are sent as given; nothing here compares them.
        params.put("confirmPassword",confirmPassword);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    @Override
    public String getUrl() {
        return "user/replacePassword";
    }

    public String toResult(String result) {
        return result;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
