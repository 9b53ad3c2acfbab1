/*
 * Holds daily sign-in data: a prompt string, a list of DailySignItemBean entries in signDate and a
 * signTimes value kept as a String.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 每日签到中
 */
public class DailySignBean implements Serializable{

    private String prompt;
    private List<DailySignItemBean> signDate;
    private String signTimes;

    public String getPrompt() {
        return prompt;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so callers need a null check
     * before iterating.
     */
    public List<DailySignItemBean> getSignDate() {
        return signDate;
    }

    public String getSignTimes() {
        return signTimes;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setSignDate(List<DailySignItemBean> signDate) {
        this.signDate = signDate;
    }

    public void setSignTimes(String signTimes) {
        this.signTimes = signTimes;
    }
}
