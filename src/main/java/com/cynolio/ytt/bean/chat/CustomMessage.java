/*
 * Holds a custom element whose bytes are the name of a Type constant, used for signals such as
 * typing. One constructor encodes a Type into those bytes for sending. The other decodes a
 * received message back into a Type. Rendering only clears the bubbles and shows the status, and
 * the summary is empty, so nothing readable appears.
 */
package com.cynolio.ytt.bean.chat;

import android.content.Context;

import com.cynolio.ytt.view.adapter.chat.ChatMessageAdapter;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

/**
 * 自定义消息，如“正在输入”的通知；不在列表中显示内容
 */
public class CustomMessage extends ChatMessage {

    public enum Type {
        TYPING, INVALID
    }

    private Type type;

    public CustomMessage(Type type) {
        this.type = type;
        message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // getBytes() uses the platform default charset; the decoder in the other constructor reads
        // the bytes back the same way.
        elem.setData(type.name().getBytes());
        message.addElement(elem);
    }

    /**
     * 无法识别的内容为 INVALID
     */
    public CustomMessage(TIMMessage message) {
        this.message = message;
        // Assumes element 0 is a custom element. The bytes must equal a constant's name exactly,
        // such as "TYPING"; anything else, or null data, leaves the type as INVALID.
        byte[] data = ((TIMCustomElem) message.getElement(0)).getData();
        type = Type.INVALID;
        for (Type t : Type.values()) {
            if (data != null && t.name().equals(new String(data))) {
                type = t;
            }
        }
    }

    public Type getType() {
        return type;
    }

    @Override
    public void renderInto(ChatMessageAdapter.MessageViewHolder holder, Context context) {
        clearView(holder);
        showStatus(holder);
    }

    @Override
    public String getSummary() {
        return "";
    }
}
