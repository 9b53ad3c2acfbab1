/*
 * One message in a category list: id, title, content and date are plain strings set through their
 * setters. date is not parsed here, so its format is whatever was stored. Because img may be null
 * or empty, any code that shows it has to handle a missing picture.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 一条消息
 */
public class MessageItem implements Serializable {

    private String id;
    private String title;
    private String content;
    private String date;
    /**
     * 图片地址，可为空
     */
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
