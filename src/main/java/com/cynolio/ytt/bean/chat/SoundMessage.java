/*
 * Voice message. It either wraps a received message or builds an outgoing one from a recorded file
 * path and a duration in seconds. Rendering shows the duration as text in the bubble. Tapping
 * passes the element's path to the shared VoicePlayer.
 */
package com.cynolio.ytt.bean.chat;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.util.chat.VoicePlayer;
import com.cynolio.ytt.view.adapter.chat.ChatMessageAdapter;
import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;

/**
 * 语音消息：气泡显示时长，点按播放
 */
public class SoundMessage extends ChatMessage {

    public SoundMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * duration 为秒数
     */
    public SoundMessage(long duration, String path) {
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(path);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    @Override
    public void renderInto(ChatMessageAdapter.MessageViewHolder holder, Context context) {
        clearView(holder);
        // Final so the click listener can still read the element's path when the bubble is tapped
        // later.
        final TIMSoundElem elem = (TIMSoundElem) message.getElement(0);
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(context.getResources().getColor(isSelf() ? R.color.white : R.color.black));
        // A duration of 5 is shown as 5''. The text is white in your own bubbles and black in the
        // other side's.
        textView.setText(elem.getDuration() + "''");
        getBubbleView(holder).addView(textView);
        getBubbleView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoicePlayer.getInstance().play(elem.getPath());
            }
        });
        showStatus(holder);
    }

    @Override
    public String getSummary() {
        return YttApplication.getInstance().getString(R.string.summary_voice);
    }
}
