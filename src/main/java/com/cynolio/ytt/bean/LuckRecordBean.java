/*
 * Holds one page of LuckRecordItemBean records plus three page numbers: thisPageNumber,
 * nextPageNumber and lastPageNumber. The bean does no paging logic itself. It only stores the
 * values it is given, so any relation between the three numbers depends on whoever fills it.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 抽奖记录
 */
public class LuckRecordBean implements Serializable {

    /**
     * All three page numbers are ints that read as 0 when not set, so a missing number cannot be
     * told apart from page 0.
     */
    private int thisPageNumber;
    private int nextPageNumber;
    private int lastPageNumber;
    private List<LuckRecordItemBean> vipIntegraDrawResult;

    public int getLastPageNumber() {
        return lastPageNumber;
    }

    public int getNextPageNumber() {
        return nextPageNumber;
    }

    public int getThisPageNumber() {
        return thisPageNumber;
    }

    /**
     * Returns the list reference itself, or null if it was never set; callers iterating it need a
     * null check.
     */
    public List<LuckRecordItemBean> getVipIntegraDrawResult() {
        return vipIntegraDrawResult;
    }

    public void setLastPageNumber(int lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }

    public void setNextPageNumber(int nextPageNumber) {
        this.nextPageNumber = nextPageNumber;
    }

    public void setThisPageNumber(int thisPageNumber) {
        this.thisPageNumber = thisPageNumber;
    }

    public void setVipIntegraDrawResult(List<LuckRecordItemBean> vipIntegraDrawResult) {
        this.vipIntegraDrawResult = vipIntegraDrawResult;
    }

    @Override
    public String toString() {
        // The record list prints via the list's toString, which for standard lists calls
        // LuckRecordItemBean.toString on each entry.
        return "LuckRecordBean{" +
                "thisPageNumber=" + thisPageNumber +
                ", nextPageNumber=" + nextPageNumber +
                ", lastPageNumber=" + lastPageNumber +
                ", vipIntegraDrawResult=" + vipIntegraDrawResult +
                '}';
    }
}
