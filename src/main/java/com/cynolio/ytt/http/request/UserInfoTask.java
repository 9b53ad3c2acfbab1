/*
 * Posts to user/userInfo with no parameters of its own and maps the JSON reply onto a User, the
 * same bean LoginTask produces.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.User;
import com.cynolio.ytt.http.AbstractHttpTask;

public class UserInfoTask extends AbstractHttpTask {
    public UserInfoTask(Context context) {
        super(context);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    /**
     * toResult is public, so the same mapping can be applied directly to a stored body.
     */
    public User toResult(String result) {
        return JSON.parseObject(result, User.class);
    }

    @Override
    public String getUrl() {
        return "user/userInfo";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
