/*
 * Holds one draw record as four strings, resultId, opTime, isAccept and goodsName, with plain
 * accessors and a toString for logging.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 抽奖的记录
 */
public class LuckRecordItemBean implements Serializable {

    private String resultId;
    /**
     * opTime is kept as text, so sorting records by it is only chronological if the stored format
     * happens to sort that way as a string.
     */
    private String opTime;
    /**
     * isAccept is a String rather than a boolean; callers must compare its text, and it is null
     * when unset.
     */
    private String isAccept;
    private String goodsName;

    public String getGoodsName() {
        return goodsName;
    }

    public String getIsAccept() {
        return isAccept;
    }

    public String getOpTime() {
        return opTime;
    }

    public String getResultId() {
        return resultId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIsAccept(String isAccept) {
        this.isAccept = isAccept;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    @Override
    public String toString() {
        return "LuckRecordItemBean{" +
                "resultId='" + resultId + '\'' +
                ", opTime='" + opTime + '\'' +
                ", isAccept='" + isAccept + '\'' +
                ", goodsName='" + goodsName + '\'' +
                '}';
    }
}
