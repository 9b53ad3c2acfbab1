/*
 * Carries the order made when lottery draws are bought: msg is the text to confirm with the user,
 * and ordersNo is the order number returned with it.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 购买抽奖次数生成的订单：确认提示与订单号
 */
public class BuyLuckBean implements Serializable {

    private String msg;
    private String ordersNo;

    public String getMsg() {
        return msg;
    }

    public String getOrdersNo() {
        return ordersNo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }
}
