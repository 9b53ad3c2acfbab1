/*
 * Attaches PayRecordActivity's action bar and list view from the inflated layout to its fields,
 * and clears both fields again on unbind.
 */
package com.cynolio.ytt.view.home;

import android.view.View;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

public class PayRecordActivity$$ViewBinder<T extends com.cynolio.ytt.view.home.PayRecordActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id in source and cast to its field's type, and the quoted field name
   * labels any failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.xlistview = null;
  }
}
