/*
 * Posts to app/appUpdate with a fixed os parameter and reads the response body as a JSON array of
 * VersionInfo entries, which parse returns as a List.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.VersionInfo;
import com.cynolio.ytt.http.AbstractHttpTask;

import java.util.List;

public class AppUpdateTask extends AbstractHttpTask {
    public AppUpdateTask(Context context) {
        super(context);
        params.put("os","0");
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    @Override
    public String getUrl() {
        return "app/appUpdate";
    }

    /**
     * The body must be a JSON array; fastjson maps each element to one VersionInfo.
     */
    public List<VersionInfo> toResult(String result) {
        return JSON.parseArray(result,VersionInfo.class);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
