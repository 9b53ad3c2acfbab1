/*
 * List adapter that shows MyIntegralItem entries in three text views per row. The base class's
 * list backs getCount and getItem, and entries are cast on each access. getView reuses a row and
 * its tagged holder when one is given, otherwise it inflates one.
 */
package com.cynolio.ytt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.MyIntegralItem;
import com.cynolio.ytt.view.adapter.base.InflatingListAdapter;

public class IntegralAdapter extends InflatingListAdapter {

    Context context;
    public IntegralAdapter(Context context) {
        super(context);
        this.context=context;
    }


    /**
     * Casting here means a list of any other type fails with ClassCastException on first access.
     */
    public MyIntegralItem getIntegralItem(int position) {
        return (MyIntegralItem) getItems().get(position);
    }

    @Override
    public int getCount() {
        return getItems().size();
    }

    @Override
    public Object getItem(int position) {
        return getIntegralItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final MyIntegralItem bean = getIntegralItem(position);
        ViewHolder vh = null;
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        }else {
            convertView = getInflater().inflate(R.layout.adapter_integral_item, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }
        // The views are reused across item kinds by id name only: content goes in the title view,
        // the op time in the content view and the amount in the distance view.
        vh.mTvTitle.setText(bean.getContent());
        vh.mTvContent.setText(bean.getOpTime());
        vh.mTvDistance.setText(bean.getAmount());
        return convertView;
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
