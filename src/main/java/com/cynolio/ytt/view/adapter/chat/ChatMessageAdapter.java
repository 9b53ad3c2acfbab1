/*
 * Shows chat messages with the view-holder pattern. Each row is inflated once from the given
 * layout, and its child views are looked up into a MessageViewHolder kept in the row's tag, which
 * recycled rows read back. getView sets the time and sender line, then passes the holder to the
 * message's renderInto to fill the rest. setUserProfile swaps the sender shown for the peer's
 * nickname and redraws the list.
 */
package com.cynolio.ytt.view.adapter.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.chat.ChatMessage;
import com.tencent.TIMUserProfile;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 聊天消息列表：每条消息自己画进行里的气泡
 */
public class ChatMessageAdapter extends ArrayAdapter<ChatMessage> {

    private final int resource;
    /**
     * Stays null until setUserProfile is called; while null, rows show the sender taken from the
     * message itself.
     */
    private TIMUserProfile userProfile;

    public ChatMessageAdapter(Context context, int resource, List<ChatMessage> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    /**
     * 对方的资料：其消息上显示昵称
     */
    public void setUserProfile(TIMUserProfile userProfile) {
        this.userProfile = userProfile;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder;
        // A row is inflated only when the list view has none to recycle. The else branch casts the
        // tag set here, so every recycled row must come from this adapter.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
            holder = new MessageViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        ChatMessage message = getItem(position);
        holder.time.setVisibility(message.hasTime() ? View.VISIBLE : View.GONE);
        // The timestamp is multiplied by 1000 as seconds turned into the milliseconds Date takes,
        // e.g. 1,000 becomes 1,000,000. The text is set even when the time view is hidden.
        holder.time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(message.getMessage().timestamp() * 1000)));
        // Once a profile is set, every row shows that one nickname, whoever the message's sender
        // is.
        holder.sender.setText(userProfile == null ? message.getMessage().getSender() : userProfile.getNickName());
        // Called last, after the shared time and sender fields are set, with a holder that may
        // still show a previous row's content.
        message.renderInto(holder, getContext());
        return convertView;
    }

    /**
     * Holds the child views found once per inflated row, so recycled rows skip findViewById. The
     * fields are public so message classes can write into them.
     */
    public static class MessageViewHolder {
        public final TextView time;
        public final View leftPanel;
        public final TextView sender;
        public final LinearLayout leftBubble;
        public final View rightPanel;
        public final LinearLayout rightBubble;
        public final ProgressBar sending;
        public final ImageView error;
        public final TextView desc;

        MessageViewHolder(View view) {
            time = (TextView) view.findViewById(R.id.chat_time);
            leftPanel = view.findViewById(R.id.left_panel);
            sender = (TextView) view.findViewById(R.id.sender);
            leftBubble = (LinearLayout) view.findViewById(R.id.left_bubble);
            rightPanel = view.findViewById(R.id.right_panel);
            rightBubble = (LinearLayout) view.findViewById(R.id.right_bubble);
            sending = (ProgressBar) view.findViewById(R.id.sending);
            error = (ImageView) view.findViewById(R.id.send_error);
            desc = (TextView) view.findViewById(R.id.desc);
        }
    }
}
