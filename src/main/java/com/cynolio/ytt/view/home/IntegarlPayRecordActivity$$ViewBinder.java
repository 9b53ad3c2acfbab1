/*
 * Connects the action bar and list view fields of IntegarlPayRecordActivity to the inflated
 * layout: bind finds each id in source, casts the view to the field's type and assigns it, and
 * unbind nulls both fields.
 */
package com.cynolio.ytt.view.home;

import android.view.View;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

public class IntegarlPayRecordActivity$$ViewBinder<T extends IntegarlPayRecordActivity> implements ButterKnife.ViewBinder<T> {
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
