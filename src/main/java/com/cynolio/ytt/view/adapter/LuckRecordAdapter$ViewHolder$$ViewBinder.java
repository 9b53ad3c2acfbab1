/*
 * ButterKnife binder for the luck record row holder. It finds four views by id and casts each to
 * TextView, including the ones named as buttons. It assigns them to the holder, and a missing id
 * fails at bind time. unbind sets all four fields to null so the holder no longer points at the
 * row.
 */
package com.cynolio.ytt.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

public class LuckRecordAdapter$ViewHolder$$ViewBinder<T extends LuckRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_sfk_money, "field 'messageSfkMoney'");
    target.messageSfkMoney = finder.castView(view, R.id.message_sfk_money, "field 'messageSfkMoney'");
    view = finder.findRequiredView(source, R.id.m_but_cancel, "field 'mButCancel'");
    target.mButCancel = finder.castView(view, R.id.m_but_cancel, "field 'mButCancel'");
    view = finder.findRequiredView(source, R.id.m_but_pay, "field 'mButPay'");
    target.mButPay = finder.castView(view, R.id.m_but_pay, "field 'mButPay'");
    view = finder.findRequiredView(source, R.id.m_but_delete, "field 'mButDelete'");
    target.mButDelete = finder.castView(view, R.id.m_but_delete, "field 'mButDelete'");
  }

  /**
   * Releases the four view references taken in bind.
   */
  @Override public void unbind(T target) {
    target.messageSfkMoney = null;
    target.mButCancel = null;
    target.mButPay = null;
    target.mButDelete = null;
  }
}
