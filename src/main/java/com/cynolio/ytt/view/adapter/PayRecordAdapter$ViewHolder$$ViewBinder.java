/*
 * Connects the ten view fields of a PayRecordAdapter row holder to the views with matching ids in
 * the row: the title, order number, status, time and amount texts, the divider, and the cancel,
 * pay and delete buttons. Each field is looked up by findRequiredView, which fails with a message
 * naming the field when the id is absent. Every field except the divider is then cast by castView
 * to its declared type. unbind nulls all ten fields so the holder drops its references to the row.
 */
package com.cynolio.ytt.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

public class PayRecordAdapter$ViewHolder$$ViewBinder<T extends PayRecordAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.messageTitle = finder.castView(finder.findRequiredView(source, R.id.message_title, "field 'messageTitle'"), R.id.message_title, "field 'messageTitle'");
        target.receiveNo = finder.castView(finder.findRequiredView(source, R.id.receive_no, "field 'receiveNo'"), R.id.receive_no, "field 'receiveNo'");
        // The divider needs no cast because its field is a plain View.
        target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.messageState = finder.castView(finder.findRequiredView(source, R.id.message_state, "field 'messageState'"), R.id.message_state, "field 'messageState'");
        target.receiveTime = finder.castView(finder.findRequiredView(source, R.id.receive_time, "field 'receiveTime'"), R.id.receive_time, "field 'receiveTime'");
        target.messageSfk = finder.castView(finder.findRequiredView(source, R.id.message_sfk, "field 'messageSfk'"), R.id.message_sfk, "field 'messageSfk'");
        target.messageSfkMoney = finder.castView(finder.findRequiredView(source, R.id.message_sfk_money, "field 'messageSfkMoney'"), R.id.message_sfk_money, "field 'messageSfkMoney'");
        target.mButCancel = finder.castView(finder.findRequiredView(source, R.id.m_but_cancel, "field 'mButCancel'"), R.id.m_but_cancel, "field 'mButCancel'");
        target.mButPay = finder.castView(finder.findRequiredView(source, R.id.m_but_pay, "field 'mButPay'"), R.id.m_but_pay, "field 'mButPay'");
        target.mButDelete = finder.castView(finder.findRequiredView(source, R.id.m_but_delete, "field 'mButDelete'"), R.id.m_but_delete, "field 'mButDelete'");
    }

    @Override
    public void unbind(T target) {
        target.messageTitle = null;
        target.receiveNo = null;
        target.viewLine = null;
        target.messageState = null;
        target.receiveTime = null;
        target.messageSfk = null;
        target.messageSfkMoney = null;
        target.mButCancel = null;
        target.mButPay = null;
        target.mButDelete = null;
    }
}
