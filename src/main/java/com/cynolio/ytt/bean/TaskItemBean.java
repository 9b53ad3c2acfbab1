/*
 * Describes one task as a serializable value whose fields are all strings, including code,
 * isComplete and isDetail. Every accessor stores or returns its value unchanged.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

public class TaskItemBean implements Serializable{
    private String tips;
    /**
     * Unlike TaskCenterItemBean, code is a String here, so callers compare text rather than
     * numbers, and an unset code is null.
     */
    private String code;
    private String taskId;
    private String taskName;
    /**
     * isComplete and isDetail are kept as strings, not booleans, so any parsing of their values is
     * left to the caller.
     */
    private String isComplete;
    private String rewardDetial;
    private String isDetail;

    public String getCode() {
        return code;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public String getIsDetail() {
        return isDetail;
    }

    public String getRewardDetial() {
        return rewardDetial;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTips() {
        return tips;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public void setIsDetail(String isDetail) {
        this.isDetail = isDetail;
    }

    public void setRewardDetial(String rewardDetial) {
        this.rewardDetial = rewardDetial;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

}
