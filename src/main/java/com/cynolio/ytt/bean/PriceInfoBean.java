/*
 * Holds a price as a string, so it keeps the text as given and callers must parse it before doing
 * any arithmetic.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 价格信息
 */
public class PriceInfoBean implements Serializable {

    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
