/*
 * Binds SettingActivity's action bar field and attaches click listeners to its two list rows and
 * its logout button. The rows go to onViewClicked(View), while the logout button calls the
 * onViewClicked() overload that takes no arguments. unbind clears the one field set here.
 */
package com.cynolio.ytt.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;

public class SettingActivity$$ViewBinder<T extends com.cynolio.ytt.view.account.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_lin_new_message_tx, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_lin_about_us, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This listener ignores the clicked view and calls the no-argument overload, which opens the
    // logout confirmation.
    view = finder.findRequiredView(source, R.id.btn_login_out, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
  }
}
