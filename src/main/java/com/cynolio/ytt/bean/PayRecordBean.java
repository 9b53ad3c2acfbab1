/*
 * Holds one page of RecordItemBean orders with thisPageNumber, nextPageNumber and lastPageNumber,
 * storing each value unchanged.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 支付记录的界面
 */
public class PayRecordBean implements Serializable {

    /**
     * The three page numbers are ints and read as 0 when unset.
     */
    private int thisPageNumber;
    private int nextPageNumber;
    private int lastPageNumber;
    private List<RecordItemBean> orders;

    public int getLastPageNumber() {
        return lastPageNumber;
    }

    public int getNextPageNumber() {
        return nextPageNumber;
    }

    /**
     * Returns the stored orders list, not a copy, so a caller that adds to it changes this bean;
     * it is null until set.
     */
    public List<RecordItemBean> getOrders() {
        return orders;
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

    public void setOrders(List<RecordItemBean> orders) {
        this.orders = orders;
    }

    public void setThisPageNumber(int thisPageNumber) {
        this.thisPageNumber = thisPageNumber;
    }
}
