/*
 * Holds one page of MyIntegralItem entries in vipAccountDetailResult, a myAmount string and three
 * page numbers, all stored and returned unchanged.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的优币列表
 */
public class MyIntegralBean implements Serializable {

    /**
     * Page numbers are ints that read as 0 when unset, so an unset number cannot be told apart
     * from page 0.
     */
    private int lastPageNumber;
    /**
     * myAmount is a String, so callers must parse it before any arithmetic; non-numeric text fails
     * in that parse, not in this bean.
     */
    private String myAmount;
    private int nextPageNumber;
    private int thisPageNumber;
    private List<MyIntegralItem> vipAccountDetailResult;

    public int getLastPageNumber() {
        return lastPageNumber;
    }

    public String getMyAmount() {
        return myAmount;
    }

    public int getNextPageNumber() {
        return nextPageNumber;
    }

    public int getThisPageNumber() {
        return thisPageNumber;
    }

    /**
     * Returns the stored list reference, or null if it was never set.
     */
    public List<MyIntegralItem> getVipAccountDetailResult() {
        return vipAccountDetailResult;
    }

    public void setLastPageNumber(int lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }

    public void setMyAmount(String myAmount) {
        this.myAmount = myAmount;
    }

    public void setNextPageNumber(int nextPageNumber) {
        this.nextPageNumber = nextPageNumber;
    }

    public void setThisPageNumber(int thisPageNumber) {
        this.thisPageNumber = thisPageNumber;
    }

    public void setVipAccountDetailResult(List<MyIntegralItem> vipAccountDetailResult) {
        this.vipAccountDetailResult = vipAccountDetailResult;
    }
}
