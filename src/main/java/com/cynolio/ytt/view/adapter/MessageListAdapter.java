/*
 * Builds message centre rows from MessageCenterItemBean entries: a name, a date, the content, an
 * icon and an unread count badge. Rows are recycled through a holder kept in the view tag, so each
 * call rewrites every field from the item at position.
 */
package com.cynolio.ytt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.MessageCenterItemBean;
import com.cynolio.ytt.util.BitmapUtils;
import com.cynolio.ytt.view.adapter.base.InflatingListAdapter;

import java.util.List;

public class MessageListAdapter extends InflatingListAdapter<MessageCenterItemBean> {
    Context context;

    public MessageListAdapter(Context context, List<MessageCenterItemBean> objects) {
        super(context, objects);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_message_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MessageCenterItemBean item = getItem(position);
        holder.message_title.setText(item.getName());
        holder.send_time.setText(item.getDate());
        holder.message_content.setText(item.getContent());
        // The icon is loaded on every bind, with no empty check like the one in the detail rows.
        BitmapUtils.loadImage(item.getIcon(), holder.message_image);
        // The badge shows only for a positive count and is hidden otherwise, including for 0.
        holder.message_count.setVisibility(item.getNum() > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped in the text: 150 shows as 99+, while 99 shows as 99 and 5 as
        // 5.
        if (item.getNum() > 99) {
            holder.message_count.setText("99+");
        } else {
            holder.message_count.setText(item.getNum() + "");
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.message_image)
        ImageView message_image;
        @Bind(R.id.send_time)
        TextView send_time;
        @Bind(R.id.message_title)
        TextView message_title;
        @Bind(R.id.message_content)
        TextView message_content;
        @Bind(R.id.message_count)
        TextView message_count;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
