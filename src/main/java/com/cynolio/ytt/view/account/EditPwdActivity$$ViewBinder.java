/*
 * Binds the change-password screen's action bar and its old, new and repeated password inputs to
 * the activity's fields by id. No click listeners are set, because the activity wires its submit
 * action on the action bar itself. unbind clears all four fields.
 */
package com.cynolio.ytt.view.account;

import android.view.View;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

public class EditPwdActivity$$ViewBinder<T extends com.cynolio.ytt.view.account.EditPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_et_pwd_old, "field 'mEtPwdOld'");
    target.mEtPwdOld = finder.castView(view, R.id.m_et_pwd_old, "field 'mEtPwdOld'");
    view = finder.findRequiredView(source, R.id.m_et_pwd_again, "field 'mEtPwdAgain'");
    target.mEtPwdAgain = finder.castView(view, R.id.m_et_pwd_again, "field 'mEtPwdAgain'");
    view = finder.findRequiredView(source, R.id.m_et_pwd_new, "field 'mEtPwdNew'");
    target.mEtPwdNew = finder.castView(view, R.id.m_et_pwd_new, "field 'mEtPwdNew'");
  }

  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.mEtPwdOld = null;
    target.mEtPwdAgain = null;
    target.mEtPwdNew = null;
  }
}
