/*
 * Both fields are plain strings with setters; because the signed test compares text, any sign
 * value other than "1", including null, counts as not signed.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 签到板上的一天：sign 为 "1" 表示已签到，name 为显示的标签
 */
public class DailySignItemBean implements Serializable {

    private String sign;
    private String name;

    public String getSign() {
        return sign;
    }

    public String getName() {
        return name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setName(String name) {
        this.name = name;
    }
}
