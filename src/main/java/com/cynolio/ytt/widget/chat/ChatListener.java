/*
 * Callbacks that a chat screen implements for input-bar actions and conversation events;
 * VideoHelper casts its host activity to this type to hand over a recorded clip.
 */
package com.cynolio.ytt.widget.chat;

import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;

import java.util.List;

/**
 * 聊天界面：输入栏的操作与会话的消息都交给它
 */
public interface ChatListener {

    /**
     * message 为 null 时只刷新列表（如发送状态改变）
     */
    void onMessageReceived(TIMMessage message);

    /**
     * Receives the error code, its description and the message that failed to send.
     */
    void onMessageSendError(int code, String desc, TIMMessage message);

    void onDraftChanged(TIMMessageDraft draft);

    /**
     * 历史消息，新的在前
     */
    void onHistoryLoaded(List<TIMMessage> messages);

    /**
     * 发送录好的小视频（缓存目录中的文件名）
     */
    void sendVideo(String fileName);

    void clearMessages();

    void pickImage();

    void takePhoto();

    void sendText();

    void pickFile();

    void startVoiceRecording();

    void stopVoiceRecording();

    void sendTypingStatus();
}
