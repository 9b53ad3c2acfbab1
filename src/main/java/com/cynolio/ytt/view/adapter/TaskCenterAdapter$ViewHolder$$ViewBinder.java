/*
 * Binds the six views of a TaskCenterAdapter row holder by id and clears them on unbind. Every
 * field is required, so a row layout without one of the ids fails to bind. The two divider lines
 * are stored as plain Views with no cast. The text and image fields go through castView to their
 * declared types.
 */
package com.cynolio.ytt.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

public class TaskCenterAdapter$ViewHolder$$ViewBinder<T extends TaskCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_view_line, "field 'mViewLine'");
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.m_view_line2, "field 'mViewLine2'");
    target.mViewLine2 = view;
    view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.m_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.m_tv_title_frist, "field 'mTvTitleFrist'");
    target.mTvTitleFrist = finder.castView(view, R.id.m_tv_title_frist, "field 'mTvTitleFrist'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_next, "field 'mTvVipNext'");
    target.mTvVipNext = finder.castView(view, R.id.m_tv_vip_next, "field 'mTvVipNext'");
    view = finder.findRequiredView(source, R.id.m_img_next_frist, "field 'mImgNextFrist'");
    target.mImgNextFrist = finder.castView(view, R.id.m_img_next_frist, "field 'mImgNextFrist'");
  }

  /**
   * Nulls every field so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.mViewLine = null;
    target.mViewLine2 = null;
    target.mTvTitle = null;
    target.mTvTitleFrist = null;
    target.mTvVipNext = null;
    target.mImgNextFrist = null;
  }
}
