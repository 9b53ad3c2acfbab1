/*
 * One top-up amount. money is a string, so it is shown as given and must be parsed before any
 * calculation.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 充值金额选项
 */
public class RechargBean implements Serializable {

    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
