/*
 * Connects LossPhoneActivity to its inflated layout. The action bar and four edit texts (phone, ID
 * card, new password, repeated password) are looked up by resource id and cast into the activity's
 * fields. The submit button gets a debounced listener that calls the no-argument onViewClicked.
 * unbind nulls all five fields but leaves the listener on the button.
 */
package com.cynolio.ytt.view.account;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

public class LossPhoneActivity$$ViewBinder<T extends com.cynolio.ytt.view.account.LossPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.m_et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.m_et_card_id, "field 'mEtCardId'");
    target.mEtCardId = finder.castView(view, R.id.m_et_card_id, "field 'mEtCardId'");
    view = finder.findRequiredView(source, R.id.m_et_pwd_new, "");
    target.mEtPwdNew = finder.castView(view, R.id.m_et_pwd_new, "");
    view = finder.findRequiredView(source, R.id.m_et_pwd_again, "field 'mEtPwdAgain'");
    target.mEtPwdAgain = finder.castView(view, R.id.m_et_pwd_again, "field 'mEtPwdAgain'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    // Unlike the login binder, the clicked view is not passed on, because the target method takes
    // no parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.mEtPhone = null;
    target.mEtCardId = null;
    target.mEtPwdNew = null;
    target.mEtPwdAgain = null;
  }
}
