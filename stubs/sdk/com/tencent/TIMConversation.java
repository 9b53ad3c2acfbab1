package com.tencent;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK (stubs/): one conversation of the logged-in account with its local message store
 * (oldest first) and draft. A send stores the message and reports its outcome on the main thread.
 */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();
    private TIMMessageDraft draft;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public void sendMessage(final TIMMessage message, final TIMValueCallBack<TIMMessage> callBack) {
        messages.remove(message);
        message.conversation = this;
        message.sender = TIMManager.getInstance().getLoginUser();
        message.timestamp = System.currentTimeMillis() / 1000;
        message.status = TIMMessageStatus.Sending;
        messages.add(message);
        final int error = check(message);
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (error != 0) {
                    message.status = TIMMessageStatus.SendFail;
                    callBack.onError(error, error == 6014 ? "not logged in" : "invalid message or receiver");
                } else {
                    message.status = TIMMessageStatus.SendSucc;
                    callBack.onSuccess(message);
                }
            }
        });
    }

    /**
     * Online messages (typing notices) reach only a peer that is online; none is kept.
     */
    public void sendOnlineMessage(final TIMMessage message, final TIMValueCallBack<TIMMessage> callBack) {
        final int error = check(message);
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (error != 0) {
                    callBack.onError(error, "send failed");
                } else {
                    callBack.onSuccess(message);
                }
            }
        });
    }

    private int check(TIMMessage message) {
        if (TIMManager.getInstance().getLoginUser() == null) {
            return 6014;
        }
        return TextUtils.isEmpty(peer) || message.getElementCount() == 0 ? 6017 : 0;
    }

    /**
     * Up to count messages older than last (or the newest, when last is null), newest first.
     */
    public void getMessage(int count, TIMMessage last, final TIMValueCallBack<List<TIMMessage>> callBack) {
        int end = last == null ? messages.size() : Math.max(messages.indexOf(last), 0);
        final List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(messages.get(i));
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(page);
            }
        });
    }

    /**
     * The newest count messages, newest first.
     */
    public List<TIMMessage> getLastMsgs(long count) {
        List<TIMMessage> last = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && last.size() < count; i--) {
            last.add(messages.get(i));
        }
        return last;
    }

    /**
     * Marks the conversation read. Only messages from others are ever unread, and none reach this local store.
     */
    public void setReadMessage() {
    }

    public void setDraft(TIMMessageDraft draft) {
        this.draft = draft;
    }

    public boolean hasDraft() {
        return draft != null;
    }

    public TIMMessageDraft getDraft() {
        return draft;
    }
}
