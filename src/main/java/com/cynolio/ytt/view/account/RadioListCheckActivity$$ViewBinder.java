/*
 * Connects RadioListCheckActivity to its inflated layout by looking up the list view and the
 * action bar by resource id and casting them into the activity's fields. No click listeners are
 * attached, and unbind nulls both fields.
 */
package com.cynolio.ytt.view.account;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

public class RadioListCheckActivity$$ViewBinder<T extends com.cynolio.ytt.view.account.RadioListCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.m_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mActionBar = null;
  }
}
