/*
 * Carries an amount and an order number as unchecked strings. amount is text and must be parsed
 * before any arithmetic, and both fields are null until set.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 购买会员后的扫码支付
 */
public class BuyVipBean implements Serializable {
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
