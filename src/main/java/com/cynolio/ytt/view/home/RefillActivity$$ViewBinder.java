/*
 * Binds each view in RefillActivity's layout to its package-visible field and wires click
 * handling, as the ButterKnife ViewBinder for that activity. bind looks each id up with
 * findRequiredView, which raises an error naming the field if the view is missing, then casts it
 * to the field's declared type with castView. Four views (m_re_vip_zx, m_img_sub, m_img_add and
 * m_tv_heji_btn) also get a DebouncingOnClickListener that forwards to target.onViewClicked, where
 * the activity switches on the view id. unbind nulls every field that bind set, so the fields are
 * only usable between the two calls.
 */
package com.cynolio.ytt.view.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;

/**
 * The type bound lets the same binder serve RefillActivity or a subclass of it, and because fields
 * are assigned directly, none of them may be private in the activity.
 */
public class RefillActivity$$ViewBinder<T extends com.cynolio.ytt.view.home.RefillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each view must be cast and, where needed, given its
    // listener before the next findRequiredView overwrites it.
    View view;
    // The quoted description is only used to build the error message when the id is not found in
    // the source hierarchy.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_img_touxiang, "field 'mImgTouxiang'");
    target.mImgTouxiang = finder.castView(view, R.id.m_img_touxiang, "field 'mImgTouxiang'");
    view = finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.m_img_vip, "field 'mImgVip'");
    target.mImgVip = finder.castView(view, R.id.m_img_vip, "field 'mImgVip'");
    view = finder.findRequiredView(source, R.id.m_tv_jf, "field 'mTvJf'");
    target.mTvJf = finder.castView(view, R.id.m_tv_jf, "field 'mTvJf'");
    view = finder.findRequiredView(source, R.id.m_ll_content_show, "field 'mLlContentShow'");
    target.mLlContentShow = finder.castView(view, R.id.m_ll_content_show, "field 'mLlContentShow'");
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.m_rl_header, "field 'mRlHeader'");
    target.mRlHeader = finder.castView(view, R.id.m_rl_header, "field 'mRlHeader'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_zx, "field 'mTvVipZx'");
    target.mTvVipZx = finder.castView(view, R.id.m_tv_vip_zx, "field 'mTvVipZx'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_next, "field 'mTvVipNext'");
    target.mTvVipNext = finder.castView(view, R.id.m_tv_vip_next, "field 'mTvVipNext'");
    view = finder.findRequiredView(source, R.id.m_img_next, "field 'mImgNext'");
    target.mImgNext = finder.castView(view, R.id.m_img_next, "field 'mImgNext'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.m_re_vip_zx, "field 'mReVipZx' and method 'onViewClicked'");
    target.mReVipZx = finder.castView(view, R.id.m_re_vip_zx, "field 'mReVipZx'");
    // The listener goes on the looked-up view itself; the debouncing base class ignores further
    // clicks until the main thread has run the re-enable it posts, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is a final parameter so the anonymous listener can capture it, and all four
        // listeners call the same method, which tells them apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_img_tqbs, "field 'mImgTqbs'");
    target.mImgTqbs = finder.castView(view, R.id.m_img_tqbs, "field 'mImgTqbs'");
    view = finder.findRequiredView(source, R.id.m_tv_tqbs, "field 'mTvTqbs'");
    target.mTvTqbs = finder.castView(view, R.id.m_tv_tqbs, "field 'mTvTqbs'");
    view = finder.findRequiredView(source, R.id.m_ll_tqbs, "field 'mLlTqbs'");
    target.mLlTqbs = finder.castView(view, R.id.m_ll_tqbs, "field 'mLlTqbs'");
    view = finder.findRequiredView(source, R.id.m_img_yysw, "field 'mImgYysw'");
    target.mImgYysw = finder.castView(view, R.id.m_img_yysw, "field 'mImgYysw'");
    view = finder.findRequiredView(source, R.id.m_tv_yysw, "field 'mTvYysw'");
    target.mTvYysw = finder.castView(view, R.id.m_tv_yysw, "field 'mTvYysw'");
    view = finder.findRequiredView(source, R.id.m_ll_yysw, "field 'mLlYysw'");
    target.mLlYysw = finder.castView(view, R.id.m_ll_yysw, "field 'mLlYysw'");
    view = finder.findRequiredView(source, R.id.m_img_gdjf, "field 'mImgGdjf'");
    target.mImgGdjf = finder.castView(view, R.id.m_img_gdjf, "field 'mImgGdjf'");
    view = finder.findRequiredView(source, R.id.m_tv_gdjf, "field 'mTvGdjf'");
    target.mTvGdjf = finder.castView(view, R.id.m_tv_gdjf, "field 'mTvGdjf'");
    view = finder.findRequiredView(source, R.id.m_ll_gdjf, "field 'mLlGdjf'");
    target.mLlGdjf = finder.castView(view, R.id.m_ll_gdjf, "field 'mLlGdjf'");
    view = finder.findRequiredView(source, R.id.m_ll_vip_zxb, "field 'mLlVipZxb'");
    target.mLlVipZxb = finder.castView(view, R.id.m_ll_vip_zxb, "field 'mLlVipZxb'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_cwhy, "field 'mTvVipCwhy'");
    target.mTvVipCwhy = finder.castView(view, R.id.m_tv_vip_cwhy, "field 'mTvVipCwhy'");
    view = finder.findRequiredView(source, R.id.m_re_vip_cwhy, "field 'mReVipCwhy'");
    target.mReVipCwhy = finder.castView(view, R.id.m_re_vip_cwhy, "field 'mReVipCwhy'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_time, "field 'mTvVipTime'");
    target.mTvVipTime = finder.castView(view, R.id.m_tv_vip_time, "field 'mTvVipTime'");
    // The decrement control; its click arrives in onViewClicked under R.id.m_img_sub and lowers
    // the quantity shown in mTvNum.
    view = finder.findRequiredView(source, R.id.m_img_sub, "field 'mImgSub' and method 'onViewClicked'");
    target.mImgSub = finder.castView(view, R.id.m_img_sub, "field 'mImgSub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.m_tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.m_img_add, "field 'mImgAdd' and method 'onViewClicked'");
    target.mImgAdd = finder.castView(view, R.id.m_img_add, "field 'mImgAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_heji_text, "field 'mTvHejiText'");
    target.mTvHejiText = finder.castView(view, R.id.m_tv_heji_text, "field 'mTvHejiText'");
    view = finder.findRequiredView(source, R.id.m_tv_heji, "field 'mTvHeji'");
    target.mTvHeji = finder.castView(view, R.id.m_tv_heji, "field 'mTvHeji'");
    // Clicking this view starts the order flow, which reads the quantity from mTvNum, so both must
    // be bound before any click is handled.
    view = finder.findRequiredView(source, R.id.m_tv_heji_btn, "field 'mTvHejiBtn' and method 'onViewClicked'");
    target.mTvHejiBtn = finder.castView(view, R.id.m_tv_heji_btn, "field 'mTvHejiBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the same fields that bind assigned, in the same order, so the activity stops holding
   * view references; the click listeners set in bind are not removed here and still refer to
   * target.
   */
  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.mImgTouxiang = null;
    target.mTvName = null;
    target.mImgVip = null;
    target.mTvJf = null;
    target.mLlContentShow = null;
    target.mLlContent = null;
    target.mRlHeader = null;
    target.mTvVipZx = null;
    target.mTvVipNext = null;
    target.mImgNext = null;
    target.mReVipZx = null;
    target.mImgTqbs = null;
    target.mTvTqbs = null;
    target.mLlTqbs = null;
    target.mImgYysw = null;
    target.mTvYysw = null;
    target.mLlYysw = null;
    target.mImgGdjf = null;
    target.mTvGdjf = null;
    target.mLlGdjf = null;
    target.mLlVipZxb = null;
    target.mTvVipCwhy = null;
    target.mReVipCwhy = null;
    target.mTvVipTime = null;
    target.mImgSub = null;
    target.mTvNum = null;
    target.mImgAdd = null;
    target.mTvHejiText = null;
    target.mTvHeji = null;
    target.mTvHejiBtn = null;
  }
}
