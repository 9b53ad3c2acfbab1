/*
 * Posts latitude and longitude to app/updataCyber and maps the JSON reply onto a HomeShopBean that
 * parse returns.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.HomeShopBean;
import com.cynolio.ytt.http.AbstractHttpTask;

public class HomeShopTask extends AbstractHttpTask {
    public HomeShopTask(Context context, String latitude, String longitude) {
        super(context);
        params.put("latitude",latitude);
        // Unlike HomeInfoTask, no vipId is sent, only the two coordinate strings.
        params.put("longitude",longitude);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    /**
     * fastjson maps matching JSON keys onto HomeShopBean fields.
     */
    public HomeShopBean toResult(String result) {
        return JSON.parseObject(result,HomeShopBean.class);
    }

    @Override
    public String getUrl() {
        return "app/updataCyber";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
