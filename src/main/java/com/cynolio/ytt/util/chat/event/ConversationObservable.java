/*
 * Process-wide Observable that passes a message, or null, to every registered observer each time
 * onNewMessage is called.
 */
package com.cynolio.ytt.util.chat.event;

import com.tencent.TIMMessage;

import java.util.Observable;

/**
 * 会话中的消息有变化时通知观察者：新消息，或 null（发送状态改变）
 */
public class ConversationObservable extends Observable {

    private static final ConversationObservable instance = new ConversationObservable();

    public static ConversationObservable getInstance() {
        return instance;
    }

    public void onNewMessage(TIMMessage message) {
        // setChanged is required, or notifyObservers skips the observers.
        setChanged();
        notifyObservers(message);
    }
}
