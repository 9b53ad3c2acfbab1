/*
 * Groups activity entries into three separate lists, begining, ending and loading, each a List of
 * ActivityItemBean exposed through plain accessors.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 活动列表
 */
public class ActivityListBean implements Serializable{

    private List<ActivityItemBean> begining;
    private List<ActivityItemBean> ending;
    private List<ActivityItemBean> loading;

    /**
     * Getters return the stored list reference itself, so changes a caller makes to it show up in
     * this bean; an unset list is null, not empty.
     */
    public List<ActivityItemBean> getBegining() {
        return begining;
    }

    public List<ActivityItemBean> getEnding() {
        return ending;
    }

    public List<ActivityItemBean> getLoading() {
        return loading;
    }

    public void setBegining(List<ActivityItemBean> begining) {
        this.begining = begining;
    }

    public void setEnding(List<ActivityItemBean> ending) {
        this.ending = ending;
    }

    public void setLoading(List<ActivityItemBean> loading) {
        this.loading = loading;
    }
}
