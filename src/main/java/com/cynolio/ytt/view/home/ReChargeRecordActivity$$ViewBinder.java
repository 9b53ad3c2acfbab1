/*
 * Attaches ReChargeRecordActivity's action bar and list view from its layout to its fields, and
 * sets both fields back to null on unbind.
 */
package com.cynolio.ytt.view.home;

import android.view.View;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

public class ReChargeRecordActivity$$ViewBinder<T extends com.cynolio.ytt.view.home.ReChargeRecordActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each required view by id in source and casts it to the field's type, and the quoted
   * name labels any failure.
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
