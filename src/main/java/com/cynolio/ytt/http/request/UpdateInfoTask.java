/*
 * Posts seven profile fields, including head image, sex, nickname, address and three contact
 * values, to user/updateInfo and returns the reply as raw text.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.cynolio.ytt.http.AbstractHttpTask;

public class UpdateInfoTask extends AbstractHttpTask {
    public UpdateInfoTask(Context context, String headimg,String sex, String nickName, String addr,String qqNum, String mail, String winxinNum) {
        super(context);
        params.put("headimg",headimg);
        params.put("sex",sex);
        params.put("nickName",nickName);
        params.put("addr",addr);
        params.put("qqNum",qqNum);
        params.put("mail",mail);
        // Each field is put as given with no checks, and the keys, including winxinNum, are sent
        // exactly as spelled here.
        params.put("winxinNum",winxinNum);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    @Override
    public String getUrl() {
        return "user/updateInfo";
    }

    public String toResult(String result) {
        return result;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
