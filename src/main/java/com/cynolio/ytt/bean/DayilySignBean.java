/*
 * No setters exist, so code here can only read sign and position; left unset they are false and
 * null.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 签到格子：是否已签到与显示的序号
 */
public class DayilySignBean implements Serializable {

    private boolean sign;
    private String position;

    public boolean isSign() {
        return sign;
    }

    public String getPosition() {
        return position;
    }
}
