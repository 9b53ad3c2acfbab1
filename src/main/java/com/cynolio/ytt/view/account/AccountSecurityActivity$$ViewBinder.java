/*
 * Binds the account security screen's views to the activity's fields and sends row taps to its one
 * click handler. bind looks up each view by id in the source and casts it into the matching field.
 * For the phone, QQ, WeChat, email and password rows it also sets a debouncing listener that
 * passes the tapped view to onViewClicked. unbind clears the fields that bind filled.
 */
package com.cynolio.ytt.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;

public class AccountSecurityActivity$$ViewBinder<T extends com.cynolio.ytt.view.account.AccountSecurityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // missing row shows up at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_tv_card_no, "field 'mTvCardNo'");
    target.mTvCardNo = finder.castView(view, R.id.m_tv_card_no, "field 'mTvCardNo'");
    view = finder.findRequiredView(source, R.id.m_tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = finder.castView(view, R.id.m_tv_phone, "field 'mTvPhone'");
    // All rows share one handler that is given the tapped view, so onViewClicked tells them apart
    // by view id; the debouncing listener ignores a tap that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_qq, "field 'mTvQq' and method 'onViewClicked'");
    target.mTvQq = finder.castView(view, R.id.m_tv_qq, "field 'mTvQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_wechat, "field 'mTvWechat' and method 'onViewClicked'");
    target.mTvWechat = finder.castView(view, R.id.m_tv_wechat, "field 'mTvWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_email, "field 'mTvEmail' and method 'onViewClicked'");
    target.mTvEmail = finder.castView(view, R.id.m_tv_email, "field 'mTvEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password row is bound for its click only, with no field, because the activity never
    // reads or sets its text.
    view = finder.findRequiredView(source, R.id.m_tv_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the five fields set in bind are cleared; the listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.mTvCardNo = null;
    target.mTvPhone = null;
    target.mTvQq = null;
    target.mTvWechat = null;
    target.mTvEmail = null;
  }
}
