/*
 * Holds an IMidentifier string and an int serviceFlag with plain accessors; serviceFlag reads as 0
 * and IMidentifier as null when never set.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 客户业务员
 */
public class CustomerService implements Serializable{

    private String IMidentifier;
    private int serviceFlag;

    public String getImidentifier() {
        return IMidentifier;
    }

    public int getServiceFlag() {
        return serviceFlag;
    }

    public void setImidentifier(String IMidentifier) {
        this.IMidentifier = IMidentifier;
    }

    public void setServiceFlag(int serviceFlag) {
        this.serviceFlag = serviceFlag;
    }
}
