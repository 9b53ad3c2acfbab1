/*
 * Posts a phone number, a check code and a password typed twice to user/forgetPassword and returns
 * the reply body as raw text.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.cynolio.ytt.http.AbstractHttpTask;

public class ForgetPasswordTask extends AbstractHttpTask {
    public ForgetPasswordTask(Context context, String phone, String checkCode, String password, String confirmPassword) {
        super(context);
        params.put("phone",phone);
        params.put("checkCode",checkCode);
        params.put("password",password);
        // Both password values are sent as given; nothing here checks that they match.
        params.put("confirmPassword",confirmPassword);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    @Override
    public String getUrl() {
        return "user/forgetPassword";
    }

    public String toResult(String result) {
        return result;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
