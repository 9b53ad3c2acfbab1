/*
 * Chooses a ChatMessage wrapper for an IM message from the type of its first element only, with
 * text and emoji both becoming TextMessage.
 */
package com.cynolio.ytt.util.chat;

import com.cynolio.ytt.bean.chat.ChatMessage;
import com.cynolio.ytt.bean.chat.CustomMessage;
import com.cynolio.ytt.bean.chat.FileMessage;
import com.cynolio.ytt.bean.chat.ImageMessage;
import com.cynolio.ytt.bean.chat.SoundMessage;
import com.cynolio.ytt.bean.chat.TextMessage;
import com.cynolio.ytt.bean.chat.VideoMessage;
import com.tencent.TIMMessage;

/**
 * 按 IM 消息的第一个元素包装成对应的聊天消息
 */
public class ChatMessageFactory {

    /**
     * 无法显示的消息返回 null
     */
    public static ChatMessage createFromMessage(TIMMessage message) {
        // Null or element-less messages yield null, the same as unsupported types, so callers must
        // skip null results.
        if (message == null || message.getElementCount() == 0) {
            return null;
        }
        // Later elements do not affect the choice; a message starting with an image is an
        // ImageMessage whatever follows.
        switch (message.getElement(0).getType()) {
            case Text:
            case Face:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new SoundMessage(message);
            case Video:
                return new VideoMessage(message);
            case File:
                return new FileMessage(message);
            case Custom:
                return new CustomMessage(message);
            default:
                return null;
        }
    }
}
