/*
 * Binds the edit-phone screen's action bar, its three inputs (old number, code, new number) and
 * the get-code button to the activity's fields. Only the get-code button gets a debouncing click
 * listener, which calls the activity's no-argument onViewClicked. unbind clears all five fields.
 */
package com.cynolio.ytt.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;

public class EditPhoneActivity$$ViewBinder<T extends com.cynolio.ytt.view.account.EditPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_et_phone_old, "field 'mEtPhoneOld'");
    target.mEtPhoneOld = finder.castView(view, R.id.m_et_phone_old, "field 'mEtPhoneOld'");
    view = finder.findRequiredView(source, R.id.m_tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = finder.castView(view, R.id.m_tv_get_code, "field 'mTvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view because only this button routes to it.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.m_et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.m_et_phone_new, "field 'mEtPhoneNew'");
    target.mEtPhoneNew = finder.castView(view, R.id.m_et_phone_new, "field 'mEtPhoneNew'");
  }

  /**
   * Clearing the fields releases the views; the listener on the get-code button is left in place.
   */
  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.mEtPhoneOld = null;
    target.mTvGetCode = null;
    target.mEtCode = null;
    target.mEtPhoneNew = null;
  }
}
