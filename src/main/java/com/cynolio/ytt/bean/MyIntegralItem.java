/*
 * Holds one account detail line as four strings: amount, content, isRedouble and opTime.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 每项的item
 */
public class MyIntegralItem implements Serializable{

    /**
     * amount is text, so summing items needs a parse of each one; a null amount must be skipped or
     * the parse throws.
     */
    private String amount;
    private String content;
    /**
     * isRedouble is a String, not a boolean, and is null until set.
     */
    private String isRedouble;
    private String opTime;

    public String getAmount() {
        return amount;
    }

    public String getContent() {
        return content;
    }

    public String getIsRedouble() {
        return isRedouble;
    }

    public String getOpTime() {
        return opTime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsRedouble(String isRedouble) {
        this.isRedouble = isRedouble;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }
}
