/*
 * Binds InputLableActivity's action bar and text field by resource ID, failing if either view is
 * missing; unbind clears both fields and no listeners are attached.
 */
package com.cynolio.ytt.view.account;

import android.view.View;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

public class InputLableActivity$$ViewBinder<T extends InputLableActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.m_et_content, "field 'mEtContent'");
  }

  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.mEtContent = null;
  }
}
