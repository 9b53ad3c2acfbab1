/*
 * List adapter that shows shop address beans and opens a map screen when a row is tapped.
 * getCount, getItem and getView all read the base class's item list, casting entries to
 * ShopAddressBean. Each row's holder is cached in the view's default tag so recycled rows skip the
 * lookups. The bean for the row is stored under a keyed tag, and the click listener reads it back
 * from there. replaceItems clears the selection index before handing the new list to the base
 * class.
 */
package com.cynolio.ytt.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.ShopAddressBean;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.BitmapUtils;
import com.cynolio.ytt.view.adapter.base.InflatingListAdapter;
import com.cynolio.ytt.view.home.HomeMarker;
import com.cynolio.ytt.view.home.MapActivity;

import java.util.List;

public class AdapterHomeAddress extends InflatingListAdapter {

    private HomeMarker listener;
    Context context;
    public AdapterHomeAddress(Context context) {
        super(context);
        // Kept so the click handler can start the map activity from the context given here.
        this.context=context;
    }

    /**
     * -1 means no row selected; it is the starting value and is set again on every replaceItems.
     */
    private int selectedPosition = -1;

    /**
     * Casts the raw list entry, so a list holding another type throws ClassCastException here. An
     * out-of-range position throws from List.get.
     */
    public ShopAddressBean getAddressBean(int position) {
        return (ShopAddressBean) getItems().get(position);
    }


    public void setListener(HomeMarker listener){
        this.listener = listener;
    }

    /**
     *  设置list
     */
    @Override
    public void replaceItems(List items){
        // Reset before the swap so an index from the old list never applies to the new one.
        selectedPosition = -1;
        super.replaceItems(items);
    }



    @Override
    public int getCount() {
        return getItems().size();
    }

    @Override
    public Object getItem(int position) {
        return getAddressBean(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ShopAddressBean bean = getAddressBean(position);
        ViewHolder vh = null;
        if (convertView != null) {
            // A recycled view already carries its holder in the default tag, set when it was first
            // inflated below.
            vh = (ViewHolder) convertView.getTag();
        }else {
            convertView = getInflater().inflate(R.layout.adapter_address_item, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }
        // Recycled rows are reset on each bind: the first content block is shown and the second is
        // hidden, whatever the row showed before.
        vh.mLlContentFrist.setVisibility(View.VISIBLE);
        vh.mLlContentSec.setVisibility(View.GONE);

        vh.mTvTitle.setText(bean.getCyberBarName());
        vh.mTvContent.setText(bean.getAddress());
        // Appends the unit as text, e.g. a distance of 1.2 shows as "1.2km".
        vh.mTvDistance.setText(bean.getDistance()+"km");
        BitmapUtils.loadImage(bean.getCyberImage(), vh.mImgShop);
        // Keeps the row's current bean under a keyed tag, separate from the holder tag, so the
        // click handler gets whatever bean this view was last bound to.
        convertView.setTag(R.id.view_content, bean);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the clicked view rather than the outer bean, so a recycled row opens
                // the item it currently shows.
                ShopAddressBean bean = (ShopAddressBean) v.getTag(R.id.view_content);
                Bundle b=new Bundle();
                // The map activity receives the bean as a Serializable under the key "object".
                b.putSerializable("object",bean);
                ActivityUtils.startActivity(context, MapActivity.class,b,-1);
            }
        });

        return convertView;
    }

    /**
     * Views for one row, filled by ButterKnife.bind in the constructor through the matching
     * ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.m_tv_title)
        TextView mTvTitle;
        @Bind(R.id.m_tv_content)
        TextView mTvContent;
        @Bind(R.id.m_tv_distance)
        TextView mTvDistance;
        @Bind(R.id.m_img_select)
        ImageView mImgSelect;
        @Bind(R.id.m_ll_content_frist)
        LinearLayout mLlContentFrist;
        @Bind(R.id.m_tv_name)
        TextView mTvName;
        @Bind(R.id.m_tv_xz)
        ImageView mTvXz;
        @Bind(R.id.m_re_weixin)
        RelativeLayout mReWeixin;
        @Bind(R.id.m_ll_content_sec)
        LinearLayout mLlContentSec;
        @Bind(R.id.m_img_shop)
        ImageView mImgShop;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
