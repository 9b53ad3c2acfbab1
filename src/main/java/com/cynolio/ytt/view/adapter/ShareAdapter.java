/*
 * Renders share-dialog entries, each as an icon and a name, using a view holder. A row is inflated
 * only when no recycled view is given. Its two child views are looked up once and kept as the
 * row's tag, and every call refills them from the Share at that position.
 */
package com.cynolio.ytt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.Share;
import com.cynolio.ytt.view.adapter.base.InflatingListAdapter;

/**
 * 分享dialog的适配器
 */
public class ShareAdapter extends InflatingListAdapter<Share> {


    public ShareAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareItemHolder holder;
        if (convertView == null) {
            holder = new ShareItemHolder();
            // Uses the base class's inflater. attachToRoot is false because the list attaches rows
            // itself.
            convertView = inflater.inflate(R.layout.share_show_dialog_item, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ShareItemHolder) convertView.getTag();
        }
        Share share = getItem(position);
        // Both views are overwritten on every call, so a recycled row never keeps the previous
        // icon or name.
        holder.icon.setImageResource(share.getImgResouceId());
        holder.name.setText(share.getName());
        return convertView;
    }


    private class ShareItemHolder {
        ImageView icon;
        TextView name;
    }
}
