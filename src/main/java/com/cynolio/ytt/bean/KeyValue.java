/*
 * An option pair of a string id and a display name; both start null and change only through their
 * setters.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 选项：编号与名称
 */
public class KeyValue implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
