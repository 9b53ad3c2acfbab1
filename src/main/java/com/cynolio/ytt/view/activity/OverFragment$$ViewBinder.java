/*
 * Binds OverFragment's xlistview field to the layout view with id xlistview, failing with the
 * quoted field name if it is absent, and nulls the field on unbind.
 */
package com.cynolio.ytt.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.widget.XListView;

public class OverFragment$$ViewBinder<T extends OverFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override public void unbind(T target) {
    target.xlistview = null;
  }
}
