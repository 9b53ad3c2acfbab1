/*
 * Posts a code to draw/drawPrize and maps the JSON reply onto a LuckInfoListBean through toResult.
 */
package com.cynolio.ytt.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynolio.ytt.bean.LuckInfoListBean;
import com.cynolio.ytt.http.AbstractHttpTask;

public class LuckInfoTask extends AbstractHttpTask {
    public LuckInfoTask(Context context, String code) {
        super(context);
        params.put("code",code);
    }

    @Override
    public Object parse(String result) {
        return toResult(result);
    }

    public LuckInfoListBean toResult(String result) {
        return JSON.parseObject(result,LuckInfoListBean.class);
    }

    @Override
    public String getUrl() {
        // This path is draw/drawPrize, distinct from DrawPrizeTask's draw/prize, though both send
        // only code.
        return "draw/drawPrize";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
