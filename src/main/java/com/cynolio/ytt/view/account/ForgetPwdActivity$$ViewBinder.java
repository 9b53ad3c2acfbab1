/*
 * Connects ForgetPwdActivity to its layout. bind finds each required view by ID, fills the
 * target's view fields, and sends clicks on the get-code text and the phone-loss text to the
 * activity's handlers. unbind clears the fields.
 */
package com.cynolio.ytt.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.m_et_phone, "field 'mEtPhone'");
    // mTvGetCode is both a field and a click target, so the same view is stored and then given a
    // listener.
    view = finder.findRequiredView(source, R.id.m_tv_get_code, "field 'mTvGetCode' and method 'onMTvGetCodeClicked'");
    target.mTvGetCode = finder.castView(view, R.id.m_tv_get_code, "field 'mTvGetCode'");
    // DebouncingOnClickListener drops rapid repeat taps before they reach the handler, and the
    // activity also checks isFastDoubleClick on its own.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onMTvGetCodeClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.m_et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.m_et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.m_et_pwd_again, "field 'mEtPwdAgain'");
    target.mEtPwdAgain = finder.castView(view, R.id.m_et_pwd_again, "field 'mEtPwdAgain'");
    view = finder.findRequiredView(source, R.id.m_et_pwd_new, "field 'mEtPwdNew'");
    target.mEtPwdNew = finder.castView(view, R.id.m_et_pwd_new, "field 'mEtPwdNew'");
    // tv_phone_loss is bound only for its click, so the activity has no field for it and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_phone_loss, "method 'onTvPhoneLossClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onTvPhoneLossClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.mEtPhone = null;
    target.mTvGetCode = null;
    target.mEtCode = null;
    target.mEtPwdAgain = null;
    target.mEtPwdNew = null;
  }
}
