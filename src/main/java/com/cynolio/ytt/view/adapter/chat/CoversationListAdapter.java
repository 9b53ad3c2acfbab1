/*
 * Lists conversations, one row each. A row shows the peer's nickname once the profile has arrived,
 * otherwise the peer account, with a summary of the latest message below it. A row is inflated
 * from item_conversation only when none is recycled, and its two text views are looked up on every
 * call.
 */
package com.cynolio.ytt.view.adapter.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.chat.ChatMessage;
import com.cynolio.ytt.bean.chat.Conversation;
import com.cynolio.ytt.util.chat.ChatMessageFactory;
import com.cynolio.ytt.view.adapter.base.InflatingListAdapter;
import com.tencent.TIMMessage;

import java.util.List;

/**
 * 会话列表：对方昵称（资料未到时为账号）与最后一条消息
 */
public class CoversationListAdapter extends InflatingListAdapter<Conversation> {

    public CoversationListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_conversation, parent, false);
        }
        Conversation item = getItem(position);
        TextView name = (TextView) convertView.findViewById(R.id.conversation_name);
        TextView last = (TextView) convertView.findViewById(R.id.conversation_last);
        name.setText(item.getUserProfile() == null ? item.getConversation().getPeer() : item.getUserProfile().getNickName());
        // Asks for only the latest message; an empty list leaves the summary blank.
        List<TIMMessage> lastMessages = item.getConversation().getLastMsgs(1);
        ChatMessage message = lastMessages.isEmpty() ? null : ChatMessageFactory.createFromMessage(lastMessages.get(0));
        // Blank as well when the factory returns null for the message.
        last.setText(message == null ? "" : message.getSummary());
        return convertView;
    }
}
