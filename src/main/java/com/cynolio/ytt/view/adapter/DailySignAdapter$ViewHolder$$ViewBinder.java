/*
 * ButterKnife binder for the daily-sign row holder. It finds the sign image, the number text and
 * two containers by id, and assigns each to its field with a cast to the field's type. A missing
 * id fails at bind time. unbind nulls all four fields.
 */
package com.cynolio.ytt.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

public class DailySignAdapter$ViewHolder$$ViewBinder<T extends DailySignAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_img_sign, "field 'mImgSign'");
    target.mImgSign = finder.castView(view, R.id.m_img_sign, "field 'mImgSign'");
    view = finder.findRequiredView(source, R.id.m_tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.m_tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.m_re_content, "field 'mReContent'");
    target.mReContent = finder.castView(view, R.id.m_re_content, "field 'mReContent'");
  }

  /**
   * Clears every view reference the holder took in bind.
   */
  @Override public void unbind(T target) {
    target.mImgSign = null;
    target.mTvNum = null;
    target.mLlContent = null;
    target.mReContent = null;
  }
}
