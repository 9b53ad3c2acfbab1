/*
 * Binds WebActivity's four view fields to the views with ids action_bar, web_view, m_progress_bar
 * and rl_container, and clears them again on unbind. The quoted field names are the description
 * ButterKnife reports when a required view is missing or has the wrong type.
 */
package com.cynolio.ytt.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

public class WebActivity$$ViewBinder<T extends com.cynolio.ytt.view.WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.mRlContainer = finder.castView(view, R.id.rl_container, "field 'mRlContainer'");
  }

  /**
   * Nulling the fields drops the activity's references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mRlContainer = null;
  }
}
