/*
 * The app's share content as three strings: title, url and content. Nothing here checks that url
 * is a valid link, and each field is null until set.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 应用的分享内容
 */
public class ShareInfo implements Serializable {

    private String title;
    private String url;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
