/*
 * One row of the message center: a category with its icon, latest content, date and unread count.
 * code tells the categories apart. id, content and date are plain strings and are never parsed
 * here, so their format is whatever was stored. num starts at 0 until setNum is called.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 消息中心的一类消息：code 为 "100" 的是客服
 */
public class MessageCenterItemBean implements Serializable {

    private String id;
    private String code;
    private String name;
    private String icon;
    private String content;
    private String date;
    /**
     * 未读数
     */
    private int num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
