/*
 * Carries one task-center entry as a serializable value: a numeric code plus a string task id,
 * task name, title name and reward detail. Each field has a plain getter and setter with no
 * validation.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

public class TaskCenterItemBean implements Serializable{
    private String rewardDetial;
    /**
     * Primitive int, so an item never given a code reads as 0 rather than null.
     */
    private int code;
    private String taskId;
    private String taskName;
    private String titleName;

    public int getCode() {
        return code;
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

    public String getTitleName() {
        return titleName;
    }

    public void setCode(int code) {
        this.code = code;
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

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
