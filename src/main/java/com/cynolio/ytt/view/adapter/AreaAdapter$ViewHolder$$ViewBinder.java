/*
 * ButterKnife binder that finds the txt_area view in a row and stores it in the holder's mTxtArea
 * field. unbind clears that field to null.
 */
package com.cynolio.ytt.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

public class AreaAdapter$ViewHolder$$ViewBinder<T extends AreaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_area, "field 'mTxtArea'");
    target.mTxtArea = finder.castView(view, R.id.txt_area, "field 'mTxtArea'");
  }

  @Override public void unbind(T target) {
    target.mTxtArea = null;
  }
}
