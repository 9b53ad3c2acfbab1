/*
 * Grid-style adapter for daily sign items. It sizes each cell from a total width and a spacing
 * passed to the constructor, and shows a signed or unsigned icon per item. Every bind recomputes
 * the layout params for the cell and the icon, so recycled views always get the current size.
 * Items come from the base list and are cast to DayilySignBean.
 */
package com.cynolio.ytt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.DayilySignBean;
import com.cynolio.ytt.view.adapter.base.InflatingListAdapter;

public class DailySignAdapter extends InflatingListAdapter {

    /**
     * Casts the raw entry; a list of another type throws ClassCastException, and a bad position
     * throws from List.get.
     */
    public DayilySignBean getSignBean(int position) {
        return (DayilySignBean) getItems().get(position);
    }

    @Override
    public int getCount() {
        return getItems().size();
    }

    @Override
    public Object getItem(int position) {
        return getSignBean(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DayilySignBean bean = getSignBean(position);
        ViewHolder vh = null;
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            // Inflated without a parent, so the layout's root params are not applied. The explicit
            // LayoutParams set below supply the size instead.
            convertView = getInflater().inflate(R.layout.adapter_dailysign_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }


        // Five cells share the width, with integer division truncating. Example: itemWidth 500 and
        // spacing 20 give itemSize 100 and a cell 100 wide by 120 high.
        int itemSize = itemWidth / 5;
        vh.mReContent.setLayoutParams(new LinearLayout.LayoutParams(itemSize , itemSize+spacing));

        if (bean.isSign()) {
            vh.mImgSign.setImageResource(R.drawable.icon_yiqiandao);
        } else {
            vh.mImgSign.setImageResource(R.drawable.icon_weiqiandao);
        }

        int xSize = itemSize - spacing;
        // The icon is a square shrunk by one spacing; with the numbers above, it is 80 by 80.
        vh.mImgSign.setLayoutParams(new LinearLayout.LayoutParams(xSize, xSize));

        vh.mTvNum.setText(bean.getPosition());
        return convertView;
    }

    private int itemWidth;
    private int spacing;

    /**
     * Widths are handed straight to LayoutParams, so both values are in pixels. The constructor is
     * protected, so only the same package or a subclass can create the adapter.
     */
    protected DailySignAdapter(Context context, int itemWidth, int spacing) {
        super(context);
        this.itemWidth = itemWidth;
        this.spacing = spacing;
    }

    static class ViewHolder {
        @Bind(R.id.m_img_sign)
        ImageView mImgSign;
        @Bind(R.id.m_tv_num)
        TextView mTvNum;
        @Bind(R.id.m_ll_content)
        LinearLayout mLlContent;
        @Bind(R.id.m_re_content)
        RelativeLayout mReContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
