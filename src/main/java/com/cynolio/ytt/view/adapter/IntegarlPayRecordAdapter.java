/*
 * List adapter over MessageListBaseBean entries, shown with the adapter_integral_item row layout.
 * Count and item lookups read the base class's list, casting entries as they go. getView recycles
 * rows through a holder cached in the view tag.
 */
package com.cynolio.ytt.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.MessageListBaseBean;
import com.cynolio.ytt.view.adapter.base.InflatingListAdapter;

public class IntegarlPayRecordAdapter extends InflatingListAdapter {


    /**
     * Cast of the raw list entry; other types throw ClassCastException and bad positions throw
     * from List.get.
     */
    public MessageListBaseBean getRecordBean(int position) {
        return (MessageListBaseBean) getItems().get(position);
    }

    @Override
    public int getCount() {
        return getItems().size();
    }

    @Override
    public Object getItem(int position) {
        return getRecordBean(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MessageListBaseBean bean = getRecordBean(position);
        ViewHolder vh = null;
        if (convertView != null) {
            // A reused view already holds its holder, stored when it was inflated in the other
            // branch.
            vh = (ViewHolder) convertView.getTag();
        }else {
            convertView = getInflater().inflate(R.layout.adapter_integral_item, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }

        return convertView;
    }

    /**
     * Passes null as the context to the base constructor. Being protected, it is reachable only
     * from this package or a subclass.
     */
    protected IntegarlPayRecordAdapter() {
        super(null);
    }
    static class ViewHolder {
        @Bind(R.id.m_tv_title)
        TextView mTvTitle;
        @Bind(R.id.m_tv_content)
        TextView mTvContent;
        @Bind(R.id.m_tv_distance)
        TextView mTvDistance;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
