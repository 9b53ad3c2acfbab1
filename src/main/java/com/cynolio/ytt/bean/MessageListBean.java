/*
 * Holds one page of MessageItem entries in result, with thisPageNumber, nextPageNumber and
 * lastPageNumber. It stores these unchanged and checks no relation between them.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表
 */
public class MessageListBean implements Serializable {

    /**
     * Page numbers are ints that read as 0 when unset, so an unset number looks the same as page
     * 0.
     */
    private int lastPageNumber;
    private int nextPageNumber;
    private int thisPageNumber;
    private List<MessageItem> result;

    public int getLastPageNumber() {
        return lastPageNumber;
    }

    public int getNextPageNumber() {
        return nextPageNumber;
    }

    /**
     * Returns the stored list reference, or null, never a copy.
     */
    public List<MessageItem> getResult() {
        return result;
    }

    public int getThisPageNumber() {
        return thisPageNumber;
    }

    public void setLastPageNumber(int lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }

    public void setNextPageNumber(int nextPageNumber) {
        this.nextPageNumber = nextPageNumber;
    }

    public void setResult(List<MessageItem> result) {
        this.result = result;
    }

    public void setThisPageNumber(int thisPageNumber) {
        this.thisPageNumber = thisPageNumber;
    }
}
