/*
 * Posts a phone number and password to user/login and maps the JSON reply onto a User, the same
 * bean UserInfoTask returns.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.User;
import com.cynolio.ytt.http.AbstractHttpTask;

public class LoginTask extends AbstractHttpTask {
    public LoginTask(Context context, String phone, String password) {
        super(context);
        params.put("phone",phone);
        params.put("password",password);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    /**
     * The decoded User is all a caller gets; this class stores nothing from it.
     */
    public User toResult(String result) {
        return JSON.parseObject(result,User.class);
    }

    @Override
    public String getUrl() {
        return "user/login";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
