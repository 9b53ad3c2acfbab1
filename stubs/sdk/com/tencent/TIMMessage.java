package com.tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK (stubs/): a message of elements. Sender, conversation, time and status are set
 * when it is sent.
 */
public class TIMMessage {
    private static long lastId;

    private final List<TIMElem> elems = new ArrayList<>();
    private final long uniqueId;
    TIMConversation conversation;
    String sender;
    long timestamp;
    TIMMessageStatus status = TIMMessageStatus.Sending;

    public TIMMessage() {
        synchronized (TIMMessage.class) {
            uniqueId = ++lastId;
        }
        timestamp = System.currentTimeMillis() / 1000;
    }

    public void addElement(TIMElem elem) {
        elems.add(elem);
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public int getElementCount() {
        return elems.size();
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    /**
     * Each account's store holds only what it sent from this device: no other party's messages reach it.
     */
    public boolean isSelf() {
        return true;
    }

    /**
     * Seconds since 1970.
     */
    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    /**
     * Deletes the message from its conversation's store.
     */
    public boolean remove() {
        if (conversation == null || !conversation.messages.remove(this)) {
            return false;
        }
        status = TIMMessageStatus.HasDeleted;
        return true;
    }
}
