/*
 * Holds one activity entry as four string fields with plain getters and setters. No value is
 * checked, converted or defaulted, so any field left unset reads back as null.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 活动列表item
 */
public class ActivityItemBean implements Serializable{

    private String action;
    private String imgUrl;
    private String remark;
    /**
     * restDay is kept as a String, so callers that need a number must parse it themselves and
     * handle null or non-numeric text.
     */
    private String restDay;

    public String getAction() {
        return action;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getRestDay() {
        return restDay;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRestDay(String restDay) {
        this.restDay = restDay;
    }
}
