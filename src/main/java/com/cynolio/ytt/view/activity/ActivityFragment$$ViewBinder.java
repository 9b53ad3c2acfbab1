/*
 * Binds ActivityFragment's tab strip, view pager and action bar to an inflated layout and clears
 * them again; the fragment's ButterKnife.bind and unbind calls reach bind and unbind here.
 */
package com.cynolio.ytt.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.widget.PagerSlidingTabStrip;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

public class ActivityFragment$$ViewBinder<T extends ActivityFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds each view by id in source and casts it to its field's type; the quoted name labels the
   * field if either step fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.tab_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
  }

  @Override public void unbind(T target) {
    target.mIndicator = null;
    target.mViewPager = null;
    target.mActionBar = null;
  }
}
