/*
 * Wraps a serializable list of TaskCenterBean groups, each of which keeps its own title and item
 * list.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;
import java.util.List;

public class TaskCenterListBean implements Serializable{
    private List<TaskCenterBean> taskList;

    public List<TaskCenterBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskCenterBean> taskList) {
        this.taskList = taskList;
    }
}
