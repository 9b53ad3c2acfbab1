/*
 * Carries an amount and an order number as strings, the same two fields as BuyVipBean. amount must
 * be parsed before arithmetic, and both fields are null until set.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 待支付界面
 */
public class RechargeBean implements Serializable {
    private String amount;
    private String ordersNo;

    public String getAmount() {
        return amount;
    }

    public String getOrdersNo() {
        return ordersNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrdersNo(String ordersNo) {
        this.ordersNo = ordersNo;
    }
}
