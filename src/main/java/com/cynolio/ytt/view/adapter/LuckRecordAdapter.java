/*
 * Typed list adapter for LuckRecordItemBean entries. The list is handed to the base class in the
 * constructor. Each row shows the goods name, a status text picked from the accept flag, and the
 * op time. Rows are inflated only when no view is recycled, and the holder travels in the view
 * tag.
 */
package com.cynolio.ytt.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.LuckRecordItemBean;
import com.cynolio.ytt.view.adapter.base.InflatingListAdapter;

import java.util.List;

public class LuckRecordAdapter extends InflatingListAdapter<LuckRecordItemBean> {
    Context context;

    public LuckRecordAdapter(Context context,List<LuckRecordItemBean> list) {
        // The initial list goes straight to the base class, which owns it from here on.
        super(context, list);
        this.context=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LuckRecordItemBean bean = getItem(position);
        ViewHolder vh = null;
        if (convertView == null) {
            // View.inflate with a null root, so the layout's own root params are not applied to
            // the row.
            convertView = View.inflate(context, R.layout.adapter_luck_record,null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder) convertView.getTag();
        }
        vh.messageSfkMoney.setText(bean.getGoodsName());
        // TextUtils.equals tolerates null, so a null or any value other than exactly "true" shows
        // "待领取"; only "true" shows "已领取".
        vh.mButCancel.setText(TextUtils.equals(bean.getIsAccept(),"true")?"已领取":"待领取");
        vh.mButPay.setText(bean.getOpTime());
        return convertView;
    }

    /**
     * Holder filled by ButterKnife.bind through the matching ViewBinder. All four fields are
     * TextViews, whatever their names suggest.
     */
    static class ViewHolder {
        @Bind(R.id.message_sfk_money)
        TextView messageSfkMoney;
        @Bind(R.id.m_but_cancel)
        TextView mButCancel;
        @Bind(R.id.m_but_pay)
        TextView mButPay;
        @Bind(R.id.m_but_delete)
        TextView mButDelete;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
