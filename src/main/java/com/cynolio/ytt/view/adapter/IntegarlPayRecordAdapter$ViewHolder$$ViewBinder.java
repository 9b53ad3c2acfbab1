/*
 * ButterKnife binder for the integral row holder used by the pay record adapter. It looks up the
 * title, content and distance text views by id, casts each to TextView and stores it on the
 * holder. A missing id fails at bind time. unbind clears all three fields.
 */
package com.cynolio.ytt.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

public class IntegarlPayRecordAdapter$ViewHolder$$ViewBinder<T extends IntegarlPayRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.m_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.m_tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.m_tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.m_tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.m_tv_distance, "field 'mTvDistance'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvDistance = null;
  }
}
