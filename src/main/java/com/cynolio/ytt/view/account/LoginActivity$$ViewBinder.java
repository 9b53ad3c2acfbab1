/*
 * Connects LoginActivity to its inflated layout. Each required view is looked up by resource id
 * and cast into the matching activity field. The register, forgot-password and login views get
 * debounced click listeners, and all three pass the clicked view to onViewClicked, which tells
 * them apart by id. unbind clears only the three fields, so the click listeners stay on the views.
 */
package com.cynolio.ytt.view.account;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

public class LoginActivity$$ViewBinder<T extends com.cynolio.ytt.view.account.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_et_account, "field 'mEtAccount'");
    target.mEtAccount = finder.castView(view, R.id.m_et_account, "field 'mEtAccount'");
    view = finder.findRequiredView(source, R.id.m_et_pwd, "");
    target.mEtPwd = finder.castView(view, R.id.m_et_pwd, "");
    view = finder.findRequiredView(source, R.id.iv_register, "method 'onViewClicked'");
    // findRequiredView fails instead of returning null when the id is missing, so the view here
    // always exists before the listener is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_forget_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.mEtAccount = null;
    target.mEtPwd = null;
  }
}
