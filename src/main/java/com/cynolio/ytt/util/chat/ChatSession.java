/*
 * Wraps one IM conversation for a chat screen: start registers this object with two process-wide
 * observables, loads the newest page and any draft, and stop unregisters it. Sending first
 * broadcasts the message through ConversationObservable, then broadcasts null once the IM result
 * arrives; update forwards those broadcasts for this conversation to the ChatListener and marks
 * messages read. A ChatRefreshNotifier broadcast clears the listener's list and reloads the newest
 * page.
 */
package com.cynolio.ytt.util.chat;

import com.cynolio.ytt.util.LogUtil;
import com.cynolio.ytt.util.chat.event.ChatRefreshNotifier;
import com.cynolio.ytt.util.chat.event.ConversationObservable;
import com.cynolio.ytt.widget.chat.ChatListener;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMValueCallBack;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 与一个对象的聊天：发送、历史消息、草稿与已读，结果交给聊天界面
 */
public class ChatSession implements Observer {

    private static final int PAGE_SIZE = 20;

    private final ChatListener listener;
    private final TIMConversation conversation;

    public ChatSession(ChatListener listener, String peer, TIMConversationType type) {
        this.listener = listener;
        this.conversation = TIMManager.getInstance().getConversation(type, peer);
    }

    /**
     * 读取最近的消息和草稿，并开始接收消息变化
     */
    public void start() {
        // Both observables are singletons that keep a reference to this session until stop removes
        // it, so start and stop must be paired.
        ConversationObservable.getInstance().addObserver(this);
        ChatRefreshNotifier.getInstance().addObserver(this);
        loadMessages(null);
        if (conversation.hasDraft()) {
            listener.onDraftChanged(conversation.getDraft());
        }
    }

    public void stop() {
        ConversationObservable.getInstance().deleteObserver(this);
        ChatRefreshNotifier.getInstance().deleteObserver(this);
    }

    /**
     * last 之前的一页消息；last 为 null 时为最新一页
     */
    public void loadMessages(TIMMessage last) {
        // Failures are only logged; the listener hears nothing, so the screen keeps what it
        // already has.
        conversation.getMessage(PAGE_SIZE, last, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.log("读取消息失败. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                listener.onHistoryLoaded(messages);
            }
        });
    }

    /**
     * 消息先以“发送中”显示，发送结果到达后刷新
     */
    public void sendMessage(final TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                listener.onMessageSendError(code, desc, message);
                ConversationObservable.getInstance().onNewMessage(null);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                ConversationObservable.getInstance().onNewMessage(null);
            }
        });
        // This broadcast runs right after the send is handed to the IM SDK, without waiting for
        // the outcome; update passes it to onMessageReceived when the message belongs to this
        // conversation.
        ConversationObservable.getInstance().onNewMessage(message);
    }

    /**
     * 不保存的消息（如正在输入的通知）
     */
    public void sendOnlineMessage(TIMMessage message) {
        conversation.sendOnlineMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.log("发送在线消息失败. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
            }
        });
    }

    /**
     * message 为 null 时清除草稿
     */
    public void saveDraft(TIMMessage message) {
        TIMMessageDraft draft = null;
        if (message != null) {
            draft = new TIMMessageDraft();
            for (int i = 0; i < message.getElementCount(); i++) {
                // Every element is copied into the draft, so text and other element types are kept
                // in order.
                draft.addElem(message.getElement(i));
            }
        }
        conversation.setDraft(draft);
    }

    public void readMessages() {
        conversation.setReadMessage();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Compared by reference, so only the singleton refresh notifier takes this branch.
        if (observable == ChatRefreshNotifier.getInstance()) {
            listener.clearMessages();
            loadMessages(null);
        } else if (data == null || ((TIMMessage) data).getConversation() == conversation) {
            listener.onMessageReceived((TIMMessage) data);
            // Every forwarded change, including a null one, also marks the whole conversation
            // read.
            readMessages();
        }
    }
}
