/*
 * Posts to app/share with no parameters of its own and maps the JSON reply onto a ShareInfo
 * object.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.ShareInfo;
import com.cynolio.ytt.http.AbstractHttpTask;

public class ShareInfoTask extends AbstractHttpTask {
    public ShareInfoTask(Context context) {
        super(context);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    /**
     * parse exposes this as Object, so a caller of parse must cast it back to ShareInfo.
     */
    public ShareInfo toResult(String result) {
        return JSON.parseObject(result,ShareInfo.class);
    }

    @Override
    public String getUrl() {
        return "app/share";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
