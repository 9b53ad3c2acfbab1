/*
 * Finds the action bar and the conversation list by id and assigns them to the activity's fields,
 * and sets an item-click listener on the list. unbind nulls both fields.
 */
package com.cynolio.ytt.view.chat;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.widget.XListView;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

/**
 * Binds the action bar and conversation list, and forwards item clicks to onItemClick.
 */
public class ConversationListActivity$$ViewBinder<T extends ConversationListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    // One view is both the field and the click source. It is looked up once, then cast as
    // XListView for the field and as AdapterView for the listener.
    view = finder.findRequiredView(source, R.id.m_lv_conversation, "field 'mXListView' and method 'onItemClick'");
    target.mXListView = finder.castView(view, R.id.m_lv_conversation, "field 'mXListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Passes the raw position, including header rows, so onItemClick must subtract them.
        target.onItemClick(position);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.mXListView = null;
  }
}
