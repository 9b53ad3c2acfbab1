/*
 * Wraps a single list, vipIntegraDrawResult, of LuckShowItem entries; the getter returns the
 * stored reference or null, not a copy.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 记录每一次兑换结果
 */
public class LuckShowBean implements Serializable{

    private List<LuckShowItem> vipIntegraDrawResult;

    public List<LuckShowItem> getVipIntegraDrawResult() {
        return vipIntegraDrawResult;
    }

    public void setVipIntegraDrawResult(List<LuckShowItem> vipIntegraDrawResult) {
        this.vipIntegraDrawResult = vipIntegraDrawResult;
    }
}
