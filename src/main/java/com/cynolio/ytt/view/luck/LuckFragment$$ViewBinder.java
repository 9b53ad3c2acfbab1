/*
 * Binds LuckFragment's two views from the given source: mImgJf, whose debounced clicks are
 * forwarded to onViewClicked, and mActionBar. unbind sets both fields back to null. LuckFragment
 * reaches it from onDestroyView through ButterKnife.unbind.
 */
package com.cynolio.ytt.view.luck;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;

public class LuckFragment$$ViewBinder<T extends com.cynolio.ytt.view.luck.LuckFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_img_jf, "field 'mImgJf' and method 'onViewClicked'");
    target.mImgJf = finder.castView(view, R.id.m_img_jf, "field 'mImgJf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
  }

  @Override
  public void unbind(T target) {
    target.mImgJf = null;
    target.mActionBar = null;
  }
}
