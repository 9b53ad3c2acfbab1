/*
 * Describes one guide page as three strings, id, seq and url; toString prints all three quoted for
 * logging.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * guide 的 page
 */
public class GuideUrl implements Serializable {

    private String id;
    /**
     * seq is text, so ordering pages by it compares strings unless callers parse it first: "10"
     * sorts before "9".
     */
    private String seq;
    private String url;

    public String getId() {
        return id;
    }

    public String getSeq() {
        return seq;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "GuideUrl{" +
                "id='" + id + '\'' +
                ", seq='" + seq + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
