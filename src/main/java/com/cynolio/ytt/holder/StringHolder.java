/*
 * Wraps one String that only the constructor sets; with no setter, outside code can read it but
 * cannot replace it.
 */
package com.cynolio.ytt.holder;

/**
 * @Description 可传递实例
 */
public class StringHolder {
    private String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
