/*
 * Fills an IntegralLuckActivity's view fields from a layout and routes clicks on two of those
 * views to the activity. bind looks up each view by ID in source through the given finder, casts
 * it to the matching field's type and stores it in that field. The record entry and the VIP area
 * also get click forwarding. unbind sets the same fields back to null. The fields are
 * package-visible in the target, so they are written directly from here. Each description string
 * names the field or method it belongs to, for the error raised when a lookup or cast fails.
 */
package com.cynolio.ytt.view.luck;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;

public class IntegralLuckActivity$$ViewBinder<T extends com.cynolio.ytt.view.luck.IntegralLuckActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Call this once the layout with these IDs is in place. findRequiredView throws, naming the
   * field, when an ID is missing, so every view listed here must exist in that layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. Each pair of statements overwrites it
    // before reading it.
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_zx, "field 'mTvVipZx'");
    target.mTvVipZx = finder.castView(view, R.id.m_tv_vip_zx, "field 'mTvVipZx'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_next, "field 'mTvVipNext'");
    target.mTvVipNext = finder.castView(view, R.id.m_tv_vip_next, "field 'mTvVipNext'");
    view = finder.findRequiredView(source, R.id.m_img_gift, "field 'mImgGift'");
    target.mImgGift = finder.castView(view, R.id.m_img_gift, "field 'mImgGift'");
    view = finder.findRequiredView(source, R.id.tv_news, "field 'mNews'");
    target.mNews = finder.castView(view, R.id.tv_news, "field 'mNews'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.tv8, "field 'tv8'");
    target.tv8 = finder.castView(view, R.id.tv8, "field 'tv8'");
    view = finder.findRequiredView(source, R.id.tvStart, "field 'tvStart'");
    target.tvStart = finder.castView(view, R.id.tvStart, "field 'tvStart'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.tv7, "field 'tv7'");
    target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'");
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.layout3, "field 'layout3'");
    target.layout3 = finder.castView(view, R.id.layout3, "field 'layout3'");
    // The description names both a field and a method because this view also feeds onViewClicked.
    // It is stored in mTvZjjl first and then gets its listener.
    view = finder.findRequiredView(source, R.id.m_tv_zjjl, "field 'mTvZjjl' and method 'onViewClicked'");
    target.mTvZjjl = finder.castView(view, R.id.m_tv_zjjl, "field 'mTvZjjl'");
    // The listener goes on the raw view, which is the same object as the cast field. The
    // debouncing base class drops a click that arrives right after another one, then hands the
    // view to target.onViewClicked, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.m_tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.m_tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.m_tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.m_tv_jieshi, "field 'mTvJieshi'");
    target.mTvJieshi = finder.castView(view, R.id.m_tv_jieshi, "field 'mTvJieshi'");
    // Same pattern as the record entry: mReVipZx is bound and made clickable, and its clicks go
    // into the same onViewClicked, which tells the two apart by view ID.
    view = finder.findRequiredView(source, R.id.m_re_vip_zx, "field 'mReVipZx' and method 'onViewClicked'");
    target.mReVipZx = finder.castView(view, R.id.m_re_vip_zx, "field 'mReVipZx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_text, "field 'mTvText'");
    target.mTvText = finder.castView(view, R.id.m_tv_text, "field 'mTvText'");
  }

  /**
   * Clears exactly the fields that bind filled. The click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.mTvVipZx = null;
    target.mTvVipNext = null;
    target.mImgGift = null;
    target.mNews = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.layout1 = null;
    target.tv8 = null;
    target.tvStart = null;
    target.tv4 = null;
    target.layout2 = null;
    target.tv7 = null;
    target.tv6 = null;
    target.tv5 = null;
    target.layout3 = null;
    target.mTvZjjl = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvJieshi = null;
    target.mReVipZx = null;
    target.mTvText = null;
  }
}
