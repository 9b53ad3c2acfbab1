/*
 * Renders each MessageItem as a row showing title, date, content and an optional image. getView
 * reuses a recycled row when the list offers one and reads its holder back from the view tag.
 * Otherwise it inflates the row layout, binds a new holder and stores that holder as the tag.
 * Every field is then reset from the current item, because a reused row still carries the previous
 * item's values.
 */
package com.cynolio.ytt.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.MessageItem;
import com.cynolio.ytt.util.BitmapUtils;
import com.cynolio.ytt.view.adapter.base.InflatingListAdapter;

import java.util.List;

public class MessageDetailAdapter extends InflatingListAdapter<MessageItem> {
    Context context;

    public MessageDetailAdapter(Context context, List<MessageItem> objects) {
        super(context, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_message_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageItem item = getItem(position);
        holder.message_title.setText(item.getTitle());
        holder.receive_time.setText(item.getDate());
        holder.message_content.setText(item.getContent());

        // An empty or null image address hides the image so the row collapses to text; the divider
        // is made visible in both branches.
        if (TextUtils.isEmpty(item.getImg())){
            holder.message_image.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.VISIBLE);
        } else {
            holder.message_image.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.VISIBLE);
            BitmapUtils.loadImage(item.getImg(), holder.message_image);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.receive_time)
        TextView receive_time;
        @Bind(R.id.message_title)
        TextView message_title;
        @Bind(R.id.message_content)
        TextView message_content;
        @Bind(R.id.message_image)
        ImageView message_image;
        @Bind(R.id.view_line)
        View viewLine;

        public ViewHolder(View view) {
            // Fills the annotated fields from the row view, so each of those ids must exist in the
            // inflated layout.
            ButterKnife.bind(this, view);
        }
    }
}
