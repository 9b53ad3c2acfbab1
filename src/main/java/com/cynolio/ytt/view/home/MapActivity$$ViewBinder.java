/*
 * Copies the map activity's two views from the layout into its fields on bind and clears them on
 * unbind. findRequiredView fails if either id is missing from the inflated layout.
 */
package com.cynolio.ytt.view.home;

import android.view.View;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

public class MapActivity$$ViewBinder<T extends com.cynolio.ytt.view.home.MapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.m_mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
  }

  /**
   * Nulls both fields so the activity no longer holds view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.mActionBar = null;
  }
}
