/*
 * Holds a list of LuckItemBean entries in result and an int integraOrRest, which reads as 0 when
 * not set.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 抽奖界面界面
 */
public class LuckInfoListBean implements Serializable {

    private List<LuckItemBean> result;
    private int integraOrRest;

    public int getIntegraOrRest() {
        return integraOrRest;
    }

    public List<LuckItemBean> getResult() {
        return result;
    }

    public void setIntegraOrRest(int integraOrRest) {
        this.integraOrRest = integraOrRest;
    }

    public void setResult(List<LuckItemBean> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, which for standard lists uses
        // LuckItemBean.toString on each entry, for example result=[LuckItemBean{imgUrl='a',
        // id='1', seq='2'}], integraOrRest=0.
        return "LuckInfoListBean{" +
                "result=" + result +
                ", integraOrRest=" + integraOrRest +
                '}';
    }
}
