/*
 * Posts a phone number, password, ID card value and check code to user/reg and returns the reply
 * body as raw text.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.cynolio.ytt.http.AbstractHttpTask;

public class RegisterTask extends AbstractHttpTask {
    public RegisterTask(Context context, String phone, String password, String idCard, String checkCode) {
        super(context);
        params.put("phone",phone);
        params.put("password",password);
        // The key is lowercase idcard, while ResetPasswordTask uses idCard; each key must match
        // what its endpoint reads.
        params.put("idcard", idCard);
        params.put("checkCode",checkCode);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    @Override
    public String getUrl() {
        return "user/reg";
    }

    public String toResult(String result) {
        return result;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
