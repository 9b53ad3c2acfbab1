/*
 * Process-wide Observable that asks every registered observer to reload its messages when
 * onRefresh is called.
 */
package com.cynolio.ytt.util.chat.event;

import java.util.Observable;

/**
 * 通知观察者重新读取消息记录
 */
public class ChatRefreshNotifier extends Observable {

    private static final ChatRefreshNotifier instance = new ChatRefreshNotifier();

    public static ChatRefreshNotifier getInstance() {
        return instance;
    }

    public void onRefresh() {
        // Without setChanged, notifyObservers would do nothing.
        setChanged();
        notifyObservers();
    }
}
