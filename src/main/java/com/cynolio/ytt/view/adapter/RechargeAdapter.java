/*
 * Shows recharge amounts as a grid of cells and reports clicks through a Handler. getView reuses
 * or inflates a cell and writes the amount with a yuan suffix. It then gives the cell the selected
 * or unselected colour and background by comparing its position with selectedPosition. A click
 * stores that position and redraws the list, so only the clicked cell shows the selected style. It
 * then sends message 1, carrying the amount, to callbackHandler. The selection exists only inside
 * this adapter.
 */
package com.cynolio.ytt.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.RechargBean;
import com.cynolio.ytt.view.adapter.base.InflatingListAdapter;

public class RechargeAdapter extends InflatingListAdapter<RechargBean> {
    Context context;
    private Handler callbackHandler;
    private boolean selectable;
    int itemWidth, horizontalSpacing, verticalSpacing;

    public RechargeAdapter(Context context, int itemWidth, boolean selectable, Handler callbackHandler) {
        super(context);
        this.context = context;
        this.itemWidth = itemWidth;
        // Both spacings are a sixteenth of itemWidth by integer division. For example, a width of
        // 320 gives 20, and a width of 330 also gives 20.
        this.horizontalSpacing = itemWidth / 16;
        this.verticalSpacing = itemWidth / 16;
        this.selectable = selectable;
        this.callbackHandler = callbackHandler;
    }

    /**
     * -1 matches no position, so every cell starts unselected until the first click.
     */
    private int selectedPosition = -1;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final RechargBean rechargeItem = getItem(position);
        final ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getInflater().inflate(R.layout.adapter_recharge, parent, false);
            holder = new ViewHolder(convertView);
            // 用于控制grid的宽度和高度
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(itemWidth / 3, AbsListView.LayoutParams.WRAP_CONTENT);
            // The content is a third of itemWidth wide and as tall as its content needs. For
            // example, an itemWidth of 300 gives 100.
            holder.mItemContent.setLayoutParams(params);
            convertView.setTag(holder);
        }
        // The amount is joined directly with the yuan suffix, e.g. an amount of 50 is shown as
        // "50元".
        holder.mTvPrice.setText(rechargeItem.getMoney() + "元");
        // Both branches set the colour and background on every bind, because a recycled cell still
        // carries the style of the row it showed before.
        if (selectedPosition == position) {
            holder.mTvPrice.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.color_333439)));
            holder.mItemLl.setBackgroundResource(R.drawable.bg_list_select_recharge);
        } else {
            holder.mTvPrice.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.color_FFE82E)));
            holder.mItemLl.setBackgroundResource(R.drawable.bg_recharge_grid);
        }
        // The amount is stored on the cell view under view_content, so the click handler reads it
        // back from the clicked view as a String.
        convertView.setTag(R.id.view_content, rechargeItem.getMoney());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = (String) v.getTag(R.id.view_content);
                // position is the one captured when this cell was last bound. notifyDataSetChanged
                // rebinds the visible cells, so the previously selected cell returns to the
                // unselected style.
                selectedPosition = position;
                notifyDataSetChanged();
                // The message has what = 1 and obj = the amount string; it is delivered on the
                // Handler's own thread.
                Message msg = callbackHandler.obtainMessage();
                msg.what = 1;
                msg.obj = money;
                msg.sendToTarget();
            }
        });
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields from the row view when the holder is created.
     */
    static class ViewHolder {
        @Bind(R.id.m_tv_price)
        TextView mTvPrice;
        @Bind(R.id.m_tv_real_price)
        TextView mTvRealPrice;
        @Bind(R.id.m_item_content)
        LinearLayout mItemContent;
        @Bind(R.id.m_item_ll)
        LinearLayout mItemLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
