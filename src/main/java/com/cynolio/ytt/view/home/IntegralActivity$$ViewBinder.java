/*
 * Connects IntegralActivity's fields to the inflated layout and routes two row clicks to its
 * onViewClicked. bind looks up each id in source through findRequiredView, which fails when the id
 * is absent. It then casts the view to the field's type and assigns it. For m_ll_jfcj and
 * m_ll_xfjl, it also sets a listener that passes the clicked view to target.onViewClicked, which
 * picks the next screen by id. unbind clears every bound field, so the activity keeps no views
 * afterward.
 */
package com.cynolio.ytt.view.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;

public class IntegralActivity$$ViewBinder<T extends IntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_tv_jifen_txt, "field 'mTvJifenTxt'");
    target.mTvJifenTxt = finder.castView(view, R.id.m_tv_jifen_txt, "field 'mTvJifenTxt'");
    view = finder.findRequiredView(source, R.id.m_tv_jifen, "field 'mTvJifen'");
    target.mTvJifen = finder.castView(view, R.id.m_tv_jifen, "field 'mTvJifen'");
    view = finder.findRequiredView(source, R.id.m_img_tqbs, "field 'mImgTqbs'");
    target.mImgTqbs = finder.castView(view, R.id.m_img_tqbs, "field 'mImgTqbs'");
    view = finder.findRequiredView(source, R.id.m_tv_tqbs, "field 'mTvTqbs'");
    target.mTvTqbs = finder.castView(view, R.id.m_tv_tqbs, "field 'mTvTqbs'");
    // The description names both the field and the method, since a missing view would break both
    // the field and the click handler.
    view = finder.findRequiredView(source, R.id.m_ll_jfcj, "field 'mLlJfcj' and method 'onViewClicked'");
    target.mLlJfcj = finder.castView(view, R.id.m_ll_jfcj, "field 'mLlJfcj'");
    // The debouncing listener drops clicks that come in quick succession, so one tap does not open
    // the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_img_yysw, "field 'mImgYysw'");
    target.mImgYysw = finder.castView(view, R.id.m_img_yysw, "field 'mImgYysw'");
    view = finder.findRequiredView(source, R.id.m_tv_yysw, "field 'mTvYysw'");
    target.mTvYysw = finder.castView(view, R.id.m_tv_yysw, "field 'mTvYysw'");
    view = finder.findRequiredView(source, R.id.m_ll_xfjl, "field 'mLlXfjl' and method 'onViewClicked'");
    target.mLlXfjl = finder.castView(view, R.id.m_ll_xfjl, "field 'mLlXfjl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_ll_vip_zxb, "field 'mLlVipZxb'");
    target.mLlVipZxb = finder.castView(view, R.id.m_ll_vip_zxb, "field 'mLlVipZxb'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mTvJifenTxt = null;
    target.mTvJifen = null;
    target.mImgTqbs = null;
    target.mTvTqbs = null;
    target.mLlJfcj = null;
    target.mImgYysw = null;
    target.mTvYysw = null;
    target.mLlXfjl = null;
    target.mLlVipZxb = null;
    target.xlistview = null;
  }
}
