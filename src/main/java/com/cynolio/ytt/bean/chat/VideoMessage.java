/*
 * Video message. It either wraps a received message or builds an outgoing one from a file name,
 * resolved to a full path in the cache directory through FileUtil. The bubble shows the summary
 * string as its label, and tapping opens VideoActivity with the element's video path.
 */
package com.cynolio.ytt.bean.chat;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.util.chat.FileUtil;
import com.cynolio.ytt.view.adapter.chat.ChatMessageAdapter;
import com.cynolio.ytt.view.chat.VideoActivity;
import com.tencent.TIMMessage;
import com.tencent.TIMVideoElem;

/**
 * 小视频消息：点按播放
 */
public class VideoMessage extends ChatMessage {

    public VideoMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * fileName：缓存目录中录好的视频
     */
    public VideoMessage(String fileName) {
        message = new TIMMessage();
        TIMVideoElem elem = new TIMVideoElem();
        // The full path is built from the cache directory, so fileName must name a file already
        // recorded there.
        elem.setVideoPath(FileUtil.getFilePath(fileName));
        message.addElement(elem);
    }

    @Override
    public void renderInto(ChatMessageAdapter.MessageViewHolder holder, final Context context) {
        clearView(holder);
        final TIMVideoElem elem = (TIMVideoElem) message.getElement(0);
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(context.getResources().getColor(isSelf() ? R.color.white : R.color.black));
        // The label is the same summary text that lists show, not a thumbnail or a duration.
        textView.setText(getSummary());
        getBubbleView(holder).addView(textView);
        getBubbleView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoActivity.class);
                // The element's stored path is passed under the key "path".
                intent.putExtra("path", elem.getVideoPath());
                context.startActivity(intent);
            }
        });
        showStatus(holder);
    }

    @Override
    public String getSummary() {
        return YttApplication.getInstance().getString(R.string.summary_video);
    }
}
