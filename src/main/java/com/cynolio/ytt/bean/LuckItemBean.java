/*
 * One image entry held as three strings, imgUrl, id and seq, with plain accessors and a toString
 * for logging.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 抽奖页面的图片列表
 */
public class LuckItemBean implements Serializable{

    private String imgUrl;
    private String id;
    private String seq;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * seq is returned as stored text; ordering by it as a string puts "10" before "2", so parse it
     * when numeric order matters.
     */
    public String getSeq() {
        return seq;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    @Override
    public String toString() {
        // Fields print in declaration order imgUrl, id, seq, and a null value shows as the text
        // null between the quotes.
        return "LuckItemBean{" +
                "imgUrl='" + imgUrl + '\'' +
                ", id='" + id + '\'' +
                ", seq='" + seq + '\'' +
                '}';
    }
}
