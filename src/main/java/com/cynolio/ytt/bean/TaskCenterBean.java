/*
 * Groups a titled list of TaskCenterItemBean entries into one serializable value, where the title
 * and the list are set and read independently with no checks.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;
import java.util.List;

public class TaskCenterBean implements Serializable{
    private List<TaskCenterItemBean> list;
    private String title;

    public List<TaskCenterItemBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<TaskCenterItemBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
