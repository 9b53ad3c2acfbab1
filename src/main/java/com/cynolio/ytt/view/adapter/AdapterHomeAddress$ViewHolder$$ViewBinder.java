/*
 * ButterKnife view binder for the address row holder. bind looks up ten views in the row by
 * resource id and stores each in the matching holder field, cast to that field's type. unbind sets
 * the same ten fields back to null. The holder's constructor reaches this class through
 * ButterKnife.bind, so fields are filled before the adapter touches them.
 */
package com.cynolio.ytt.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

public class AdapterHomeAddress$ViewHolder$$ViewBinder<T extends AdapterHomeAddress.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout without one of these ids fails at bind
   * time. The error message is built from the quoted field description, and the holder is never
   * left half-filled without notice.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.m_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.m_tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.m_tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.m_tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.m_tv_distance, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.m_img_select, "field 'mImgSelect'");
    target.mImgSelect = finder.castView(view, R.id.m_img_select, "field 'mImgSelect'");
    view = finder.findRequiredView(source, R.id.m_ll_content_frist, "field 'mLlContentFrist'");
    target.mLlContentFrist = finder.castView(view, R.id.m_ll_content_frist, "field 'mLlContentFrist'");
    view = finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
    // castView converts to the declared type of the target field, so this id must be an ImageView
    // in the layout even though the field name starts with mTv.
    view = finder.findRequiredView(source, R.id.m_tv_xz, "field 'mTvXz'");
    target.mTvXz = finder.castView(view, R.id.m_tv_xz, "field 'mTvXz'");
    view = finder.findRequiredView(source, R.id.m_re_weixin, "field 'mReWeixin'");
    target.mReWeixin = finder.castView(view, R.id.m_re_weixin, "field 'mReWeixin'");
    view = finder.findRequiredView(source, R.id.m_ll_content_sec, "field 'mLlContentSec'");
    target.mLlContentSec = finder.castView(view, R.id.m_ll_content_sec, "field 'mLlContentSec'");
    view = finder.findRequiredView(source, R.id.m_img_shop, "field 'mImgShop'");
    target.mImgShop = finder.castView(view, R.id.m_img_shop, "field 'mImgShop'");
  }

  /**
   * Drops the holder's references to all ten views so they can be collected. After this, any field
   * access on the holder returns null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvDistance = null;
    target.mImgSelect = null;
    target.mLlContentFrist = null;
    target.mTvName = null;
    target.mTvXz = null;
    target.mReWeixin = null;
    target.mLlContentSec = null;
    target.mImgShop = null;
  }
}
