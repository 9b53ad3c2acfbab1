/*
 * Posts a province, a city and a position, as latitude and longitude strings, to app/allCyBer and
 * maps the reply onto a ShopListBean.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.ShopListBean;
import com.cynolio.ytt.http.AbstractHttpTask;

public class ShopListTask extends AbstractHttpTask {
    public ShopListTask(Context context, String province,String city,String latitude,String longitude) {
        super(context);
        params.put("province",province);
        params.put("city",city);
        params.put("latitude",latitude);
        // All four values are strings passed through unchanged; this class does no formatting or
        // checks on them.
        params.put("longitude",longitude);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    public ShopListBean toResult(String result) {
        return JSON.parseObject(result, ShopListBean.class);
    }

    @Override
    public String getUrl() {
        return "app/allCyBer";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
