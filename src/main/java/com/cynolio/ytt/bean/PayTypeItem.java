/*
 * One payment option: code identifies the type, name is its label and icon is its picture. All
 * three are strings that start null and change only through setters.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 付款类型
 */
public class PayTypeItem implements Serializable {

    private String code;
    private String name;
    private String icon;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
