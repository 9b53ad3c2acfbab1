/*
 * Holds an int type together with a value string and three message strings, messageId,
 * messageTypeId and messageTypeCode. The bean does not interpret type; code that reads it decides
 * what each type means and how value is used.
 */
package com.cynolio.ytt.bean;

import java.io.Serializable;

/**
 * 消息type类型跳转
 */
public class MessageJumpTypeBean implements Serializable{

    /**
     * type is an int and reads as 0 when not set, so an unset type looks the same as an explicit
     * 0.
     */
    private int type;
    private String value;
    private String messageId;
    private String messageTypeId;
    private String messageTypeCode;

    public String getMessageId() {
        return messageId;
    }

    public String getMessageTypeCode() {
        return messageTypeCode;
    }

    public String getMessageTypeId() {
        return messageTypeId;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageTypeCode(String messageTypeCode) {
        this.messageTypeCode = messageTypeCode;
    }

    public void setMessageTypeId(String messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
