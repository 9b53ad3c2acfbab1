/*
 * Shows order records with a title, order number, status, creation time and total amount, plus
 * pay, cancel and delete buttons whose visibility depends on the order status. The buttons do not
 * act themselves. Each click posts a Message to the Handler passed in the constructor, with what
 * set to 1 for pay, 2 for cancel and 3 for delete, arg1 set to the row position and obj set to the
 * record. The Handler's owner does the work, and rows are recycled through a holder in the view
 * tag.
 */
package com.cynolio.ytt.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.RecordItemBean;
import com.cynolio.ytt.util.ValidationUtil;
import com.cynolio.ytt.view.adapter.base.InflatingListAdapter;

import java.util.List;

public class PayRecordAdapter extends InflatingListAdapter<RecordItemBean> {
    Context context;
    /**
     * Receives the pay, cancel and delete messages; it must be non-null before any button is
     * tapped, since each click calls obtainMessage on it.
     */
    private Handler handler;

    public PayRecordAdapter(Context context, List<RecordItemBean> objects, Handler handler) {
        super(context, objects);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecordItemBean recordItemBean = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_pay_record_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.messageTitle.setText(recordItemBean.getSaleName());
        // The number is prefixed with the label 订单号 (order number), so every row reads
        // 订单号:<number>.
        viewHolder.receiveNo.setText("订单号:" + recordItemBean.getOldOrdersNo());

        // The status code decides the label, colour and which of pay, cancel and delete are shown:
        // "0" shows pay and cancel, "1" and "4" show delete only, "5" shows none; any other code
        // shows no label and no button.
        String code = recordItemBean.getOrdersStatus();
        if (TextUtils.equals(code, "0")) {
            // Code 0 is labelled 待支付, awaiting payment, in #0C9BDF; the other labelled states use
            // #666666.
            viewHolder.messageState.setText("待支付");
            viewHolder.messageState.setTextColor(Color.parseColor("#0C9BDF"));

            viewHolder.mButDelete.setVisibility(View.GONE);//删除
            viewHolder.mButPay.setVisibility(View.VISIBLE);//支付
            viewHolder.mButCancel.setVisibility(View.VISIBLE);//取消
        } else if(TextUtils.equals(code, "1")) {
            // Codes 1 and 4 differ only in label: 已付款 (paid) versus 已完成 (completed).
            viewHolder.messageState.setText("已付款");
            viewHolder.messageState.setTextColor(Color.parseColor("#666666"));

            viewHolder.mButDelete.setVisibility(View.VISIBLE);//删除
            viewHolder.mButPay.setVisibility(View.GONE);//支付
            viewHolder.mButCancel.setVisibility(View.GONE);//取消
        } else if(TextUtils.equals(code, "4")) {
            viewHolder.messageState.setText("已完成");
            viewHolder.messageState.setTextColor(Color.parseColor("#666666"));

            viewHolder.mButDelete.setVisibility(View.VISIBLE);//删除
            viewHolder.mButPay.setVisibility(View.GONE);//支付
            viewHolder.mButCancel.setVisibility(View.GONE);//取消
        } else if(TextUtils.equals(code, "5")) {
            viewHolder.messageState.setText("已关闭");
            viewHolder.messageState.setTextColor(Color.parseColor("#666666"));

            viewHolder.mButDelete.setVisibility(View.GONE);//删除
            viewHolder.mButPay.setVisibility(View.GONE);//支付
            viewHolder.mButCancel.setVisibility(View.GONE);//取消
        } else {
            viewHolder.messageState.setText("");
            viewHolder.mButDelete.setVisibility(View.GONE);//删除
            viewHolder.mButPay.setVisibility(View.GONE);//支付
            viewHolder.mButCancel.setVisibility(View.GONE);//取消
        }

        viewHolder.receiveTime.setText(recordItemBean.getCreateTime());
        // The total is passed through ValidationUtil.formatDecimal with 2 as its second argument
        // and prefixed with ¥.
        viewHolder.messageSfkMoney.setText("¥" + ValidationUtil.formatDecimal(recordItemBean.getTotalMoney(), 2));
        // Each button carries the record as its tag, so a click reads the record the row is
        // currently bound to, even after recycling.
        viewHolder.mButPay.setTag(recordItemBean);
        viewHolder.mButCancel.setTag(recordItemBean);
        viewHolder.mButDelete.setTag(recordItemBean);
        // Listeners are replaced on every bind, and each captures the final position, so a
        // recycled row's listener reports the position it was last bound to.
        viewHolder.mButPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordItemBean bean = (RecordItemBean) v.getTag();
                // obtainMessage takes a Message from the pool with this Handler as its target, so
                // sendToTarget queues it on that Handler.
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.arg1 = position;
                msg.obj = bean;
                msg.sendToTarget();
            }
        });
        viewHolder.mButCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordItemBean bean = (RecordItemBean) v.getTag();
                Message msg = handler.obtainMessage();
                // 2 marks a cancel request; the Handler's owner tells the three actions apart only
                // by what.
                msg.what = 2;
                msg.arg1 = position;
                msg.obj = bean;
                msg.sendToTarget();
            }
        });
        viewHolder.mButDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordItemBean bean = (RecordItemBean) v.getTag();
                Message msg = handler.obtainMessage();
                // 3 marks a delete request, a button shown for codes 1 and 4.
                msg.what = 3;
                msg.arg1 = position;
                msg.obj = bean;
                msg.sendToTarget();
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.message_title)
        TextView messageTitle;
        @Bind(R.id.receive_no)
        TextView receiveNo;
        @Bind(R.id.view_line)
        View viewLine;
        @Bind(R.id.message_state)
        TextView messageState;
        @Bind(R.id.receive_time)
        TextView receiveTime;
        @Bind(R.id.message_sfk)
        TextView messageSfk;
        @Bind(R.id.message_sfk_money)
        TextView messageSfkMoney;
        @Bind(R.id.m_but_cancel)
        Button mButCancel;
        @Bind(R.id.m_but_pay)
        Button mButPay;
        @Bind(R.id.m_but_delete)
        Button mButDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
