/*
 * Holds one resultName string with a plain getter and setter; it is null until set.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 每一次兑换的记录表
 */
public class LuckShowItem implements Serializable{

    private String resultName;

    public String getResultName() {
        return resultName;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }
}
