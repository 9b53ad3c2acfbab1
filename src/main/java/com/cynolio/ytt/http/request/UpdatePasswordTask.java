/*
 * Posts the old password and a new password typed twice to user/updatePassword and returns the
 * reply body as raw text.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.cynolio.ytt.http.AbstractHttpTask;

public class UpdatePasswordTask extends AbstractHttpTask {
    public UpdatePasswordTask(Context context, String oldPassword, String newPassword, String confirmPassword) {
        super(context);
        params.put("oldPassword",oldPassword);
        params.put("newPassword",newPassword);
        // The two new password values are not compared here; both go to the server as given.
        params.put("confirmPassword",confirmPassword);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    @Override
    public String getUrl() {
        return "user/updatePassword";
    }

    public String toResult(String result) {
        return result;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
