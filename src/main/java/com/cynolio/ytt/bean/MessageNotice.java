/*
 * Holds four notification switches as booleans: messageNew, meesageDetail, messageShock and
 * messageVoice. Each defaults to false, so a new instance has every switch off until a setter
 * turns it on.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 消息中心的通知栏
 */
public class MessageNotice implements Serializable{
    private boolean messageNew;
    private boolean meesageDetail;
    private boolean messageShock;
    private boolean messageVoice;

    /**
     * The accessor names follow the field spelling meesageDetail, so any code that looks up this
     * property by name must use that same spelling.
     */
    public boolean isMeesageDetail() {
        return meesageDetail;
    }

    public boolean isMessageNew() {
        return messageNew;
    }

    public boolean isMessageShock() {
        return messageShock;
    }

    public boolean isMessageVoice() {
        return messageVoice;
    }

    public void setMeesageDetail(boolean meesageDetail) {
        this.meesageDetail = meesageDetail;
    }

    public void setMessageNew(boolean messageNew) {
        this.messageNew = messageNew;
    }

    public void setMessageShock(boolean messageShock) {
        this.messageShock = messageShock;
    }

    public void setMessageVoice(boolean messageVoice) {
        this.messageVoice = messageVoice;
    }
}
