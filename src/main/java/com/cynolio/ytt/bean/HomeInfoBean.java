/*
 * Aggregates home screen data: integral, introduce, isPrivilege, money and privilegeTime as
 * strings, plus lists of ShopAddressBean places and TaskItemBean tasks. Accessors only store and
 * return references.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页信息
 */
public class HomeInfoBean implements Serializable {

    private String integral;
    private String introduce;
    /**
     * isPrivilege is a String rather than a boolean, so callers compare its text. An unset value
     * is null, and calling a method such as equals on it throws NullPointerException.
     */
    private String isPrivilege;
    /**
     * money and integral are strings; any arithmetic needs a parse, which fails with
     * NumberFormatException on non-numeric text.
     */
    private String money;
    private List<ShopAddressBean> places;
    private String privilegeTime;
    private List<TaskItemBean> task;

    public String getIntegral() {
        return integral;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getIsPrivilege() {
        return isPrivilege;
    }

    public String getMoney() {
        return money;
    }

    /**
     * The returned lists are the stored references, not copies, and are null until set.
     */
    public List<ShopAddressBean> getPlaces() {
        return places;
    }

    public String getPrivilegeTime() {
        return privilegeTime;
    }

    public List<TaskItemBean> getTask() {
        return task;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsPrivilege(String isPrivilege) {
        this.isPrivilege = isPrivilege;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPlaces(List<ShopAddressBean> places) {
        this.places = places;
    }

    public void setPrivilegeTime(String privilegeTime) {
        this.privilegeTime = privilegeTime;
    }

    public void setTask(List<TaskItemBean> task) {
        this.task = task;
    }
}
