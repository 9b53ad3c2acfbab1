/*
 * Holds one payment record as seven strings: id, ordersStatus, orderType, saleName, createTime,
 * oldOrdersNo and totalMoney. Accessors store and return values without checks or conversion.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 支付记录列表
 */
public class RecordItemBean implements Serializable{

    private String id;
    /**
     * ordersStatus and orderType are free text here, so the meaning of each value is decided by
     * the code that reads them.
     */
    private String ordersStatus;
    private String orderType;
    private String saleName;
    /**
     * createTime is a string; sorting records by it only matches time order if its format sorts
     * correctly as text.
     */
    private String createTime;
    private String oldOrdersNo;
    /**
     * totalMoney is text, so parse it before summing: string concatenation of "10" and "5" gives
     * "105", not 15.
     */
    private String totalMoney;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getOldOrdersNo() {
        return oldOrdersNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrdersStatus() {
        return ordersStatus;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOldOrdersNo(String oldOrdersNo) {
        this.oldOrdersNo = oldOrdersNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrdersStatus(String ordersStatus) {
        this.ordersStatus = ordersStatus;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
