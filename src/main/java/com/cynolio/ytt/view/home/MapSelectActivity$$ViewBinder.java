/*
 * Binds the three option rows of the map chooser to their fields and sends clicks on each row to
 * the activity's onViewClicked, which tells the rows apart by view id. Binding fails at
 * findRequiredView if any of the ids is missing from the layout.
 */
package com.cynolio.ytt.view.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;

public class MapSelectActivity$$ViewBinder<T extends com.cynolio.ytt.view.home.MapSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.merchantmap_select_baidu, "field 'merchantmapSelectBaidu' and method 'onViewClicked'");
    target.merchantmapSelectBaidu = finder.castView(view, R.id.merchantmap_select_baidu, "field 'merchantmapSelectBaidu'");
    // DebouncingOnClickListener drops a click that comes right after another before the next
    // frame, so a double tap does not launch a map app twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.merchantmap_select_gaode, "field 'merchantmapSelectGaode' and method 'onViewClicked'");
    target.merchantmapSelectGaode = finder.castView(view, R.id.merchantmap_select_gaode, "field 'merchantmapSelectGaode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.merchantmap_select_cancle, "field 'merchantmapSelectCancle' and method 'onViewClicked'");
    target.merchantmapSelectCancle = finder.castView(view, R.id.merchantmap_select_cancle, "field 'merchantmapSelectCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.merchantmapSelectBaidu = null;
    target.merchantmapSelectGaode = null;
    target.merchantmapSelectCancle = null;
  }
}
