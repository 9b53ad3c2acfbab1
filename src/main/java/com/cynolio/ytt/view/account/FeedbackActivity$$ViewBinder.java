/*
 * Connects FeedbackActivity to its layout. bind finds each view by resource ID, stores it in the
 * matching field of the target, and attaches the grid item listener and the submit button
 * listener; unbind clears the view fields again. bind needs the layout to be in place already,
 * because every lookup here is required.
 */
package com.cynolio.ytt.view.account;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the ID is not in the source, so a
    // layout without any one of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.m_et_content, "field 'mEtContent'");
    // The grid is both stored and given an item listener. That listener passes only the tapped
    // position to the activity and drops the parent, item view and row id.
    view = finder.findRequiredView(source, R.id.m_gridView, "field 'mGridView' and method 'onItemClick'");
    target.mGridView = finder.castView(view, R.id.m_gridView, "field 'mGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onItemClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.m_et_qq, "field 'mEtQq'");
    target.mEtQq = finder.castView(view, R.id.m_et_qq, "field 'mEtQq'");
    view = finder.findRequiredView(source, R.id.m_et_email, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.m_et_email, "field 'mEtEmail'");
    view = finder.findRequiredView(source, R.id.m_et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.m_et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the listeners set in bind stay on the views.
    target.mActionBar = null;
    target.mEtContent = null;
    target.mGridView = null;
    target.mEtQq = null;
    target.mEtEmail = null;
    target.mEtPhone = null;
  }
}
