/*
 * Wraps one list of MessageCenterItemBean entries named result; the getter hands back the stored
 * reference, which is null until set.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息中心的bean
 */
public class MessageCenterBean implements Serializable{

    private List<MessageCenterItemBean> result;

    public List<MessageCenterItemBean> getResult() {
        return result;
    }

    public void setResult(List<MessageCenterItemBean> result) {
        this.result = result;
    }
}
