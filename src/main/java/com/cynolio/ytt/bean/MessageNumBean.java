/*
 * Wraps the unread count in a single int, which is 0 until setNum is called.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 未读消息数
 */
public class MessageNumBean implements Serializable {

    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
