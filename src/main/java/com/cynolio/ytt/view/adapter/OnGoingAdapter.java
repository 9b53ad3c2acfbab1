/*
 * Lists ActivityItemBean entries as rows with a remark, the getRestDay text and an optional image,
 * and opens each item's action address in WebActivity when its row is tapped. The row's holder
 * lives in the default view tag and the address in a second tag keyed by R.id.view_content, so the
 * two never overwrite each other. The click listener reads the address from the clicked view at
 * tap time rather than holding on to an item.
 */
package com.cynolio.ytt.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.ActivityItemBean;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.BitmapUtils;
import com.cynolio.ytt.view.WebActivity;
import com.cynolio.ytt.view.adapter.base.InflatingListAdapter;

import java.util.List;

public class OnGoingAdapter extends InflatingListAdapter<ActivityItemBean> {
    Context context;

    public OnGoingAdapter(Context context, List<ActivityItemBean> objects) {
        super(context, objects);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_ongoing_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ActivityItemBean item = getItem(position);

        holder.message_title.setText(item.getRemark());
        holder.receive_time.setText(item.getRestDay());
        // Visibility is set in both branches because a recycled row may still have the previous
        // item's visibility.
        if (TextUtils.isEmpty(item.getImgUrl())){
            holder.message_image.setVisibility(View.GONE);
        } else {
            holder.message_image.setVisibility(View.VISIBLE);
            BitmapUtils.loadImage(item.getImgUrl(), holder.message_image);
        }

        // The tag is refreshed on every bind, so a recycled row opens the action of the item it
        // now shows.
        convertView.setTag(R.id.view_content, item.getAction());

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = (String) v.getTag(R.id.view_content);
                Bundle bun = new Bundle();
                // The address travels to WebActivity under the key web_url.
                bun.putString("web_url", url);
                ActivityUtils.startActivity(context, WebActivity.class, bun, -1);
            }
        });


        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.receive_time)
        TextView receive_time;
        @Bind(R.id.message_title)
        TextView message_title;
        @Bind(R.id.message_image)
        ImageView message_image;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
