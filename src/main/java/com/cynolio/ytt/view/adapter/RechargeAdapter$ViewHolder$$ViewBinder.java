/*
 * Binds the four views of a RechargeAdapter row holder by id and clears them on unbind. Each
 * lookup goes through findRequiredView, so a layout missing any of these ids fails to bind.
 * castView then converts each view to the field's declared type.
 */
package com.cynolio.ytt.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

public class RechargeAdapter$ViewHolder$$ViewBinder<T extends RechargeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.m_tv_real_price, "field 'mTvRealPrice'");
    target.mTvRealPrice = finder.castView(view, R.id.m_tv_real_price, "field 'mTvRealPrice'");
    view = finder.findRequiredView(source, R.id.m_item_content, "field 'mItemContent'");
    target.mItemContent = finder.castView(view, R.id.m_item_content, "field 'mItemContent'");
    view = finder.findRequiredView(source, R.id.m_item_ll, "field 'mItemLl'");
    target.mItemLl = finder.castView(view, R.id.m_item_ll, "field 'mItemLl'");
  }

  /**
   * Nulls every field so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.mTvPrice = null;
    target.mTvRealPrice = null;
    target.mItemContent = null;
    target.mItemLl = null;
  }
}
