/*
 * Wraps one IM message and draws it into a reused list row. Each subclass assigns message in its
 * constructor and implements renderInto. The subclasses here call clearView first, then add
 * content through getBubbleView, then call showStatus last. The time flag and the note text come
 * from setPreviousMessage and setDesc. save() reaches the content through download(), which does
 * nothing unless overridden.
 */
package com.cynolio.ytt.bean.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.cynolio.ytt.view.adapter.chat.ChatMessageAdapter;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;

/**
 * 聊天消息：包装一条 IM 消息，并把它画进列表的一行
 */
public abstract class ChatMessage {

    /**
     * Null until a subclass constructor assigns it; isSelf, isSendFail, showStatus and remove all
     * dereference it.
     */
    protected TIMMessage message;
    /**
     * 与上一条消息相隔 5 分钟以上（或是第一条）时显示时间
     */
    private boolean hasTime = true;
    /**
     * 消息下方的说明，如发送失败的原因
     */
    private String desc;

    public TIMMessage getMessage() {
        return message;
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public boolean isSendFail() {
        return message.status() == TIMMessageStatus.SendFail;
    }

    public boolean hasTime() {
        return hasTime;
    }

    public void setPreviousMessage(TIMMessage previous) {
        // Timestamps are compared in seconds. With previous at 1000, a message at 1301 gives a gap
        // of 301, more than 300, so its time shows; at 1300 the gap is exactly 300 and it does
        // not. A null previous marks the first message.
        hasTime = previous == null || message.timestamp() - previous.timestamp() > 300;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public abstract void renderInto(ChatMessageAdapter.MessageViewHolder holder, Context context);

    /**
     * 消息的文字摘要
     */
    public abstract String getSummary();

    /**
     * 把消息的内容保存到本机；没有内容可存的消息什么也不做
     */
    public void download() {
    }

    public void save() {
        // Delegates to download(), so a subclass that does not override it saves nothing.
        download();
    }

    /**
     * 从本地消息记录中删除
     */
    public void remove() {
        message.remove();
    }

    /**
     * 清空两侧气泡（行会被复用）
     */
    protected void clearView(ChatMessageAdapter.MessageViewHolder holder) {
        // Listeners are reset as well as children, because a recycled row could otherwise keep the
        // previous message's tap action.
        holder.leftBubble.removeAllViews();
        holder.leftBubble.setOnClickListener(null);
        holder.rightBubble.removeAllViews();
        holder.rightBubble.setOnClickListener(null);
    }

    /**
     * 自己的消息在右侧，对方的在左侧
     */
    protected LinearLayout getBubbleView(ChatMessageAdapter.MessageViewHolder holder) {
        // Both panels are set each time because the row may have shown the other side before;
        // subclasses call this twice, which gives the same result both times.
        holder.leftPanel.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        holder.rightPanel.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        return isSelf() ? holder.rightBubble : holder.leftBubble;
    }

    /**
     * 发送中显示进度，发送失败显示错误标记
     */
    protected void showStatus(ChatMessageAdapter.MessageViewHolder holder) {
        holder.sending.setVisibility(message.status() == TIMMessageStatus.Sending ? View.VISIBLE : View.GONE);
        holder.error.setVisibility(message.status() == TIMMessageStatus.SendFail ? View.VISIBLE : View.GONE);
        holder.desc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        // The text is set even when the view is hidden, so a null desc also clears the old note
        // left in a recycled row.
        holder.desc.setText(desc);
    }
}
