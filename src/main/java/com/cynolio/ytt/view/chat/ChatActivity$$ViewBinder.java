/*
 * Looks up the required view with id action_bar in the given source and assigns it to the
 * activity's mActionBar field. unbind sets that field back to null.
 */
package com.cynolio.ytt.view.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
  }

  @Override
  public void unbind(T target) {
    target.mActionBar = null;
  }
}
