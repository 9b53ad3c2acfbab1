/*
 * Posts a vipId and a position, as latitude and longitude strings, to app/home and maps the JSON
 * reply onto a HomeInfoBean.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.HomeInfoBean;
import com.cynolio.ytt.http.AbstractHttpTask;

public class HomeInfoTask extends AbstractHttpTask {
    public HomeInfoTask(Context context, String vipId,String latitude,String longitude) {
        super(context);
        params.put("vipId",vipId);
        // Coordinates travel as strings, so their format is whatever the caller produced;
        // HomeShopTask and ShopListTask use the same two keys.
        params.put("latitude",latitude);
        params.put("longitude",longitude);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    public HomeInfoBean toResult(String result) {
        return JSON.parseObject(result, HomeInfoBean.class);
    }

    @Override
    public String getUrl() {
        return "app/home";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
