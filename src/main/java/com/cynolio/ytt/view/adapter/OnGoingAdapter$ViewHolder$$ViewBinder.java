/*
 * Binds the three fields of an OnGoingAdapter row holder to the views with those ids in the row,
 * casting each to its field type: the time and title TextViews and the ImageView. unbind nulls the
 * same three fields, so the holder no longer refers to the row's views.
 */
package com.cynolio.ytt.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

public class OnGoingAdapter$ViewHolder$$ViewBinder<T extends OnGoingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.receive_time = finder.castView(finder.findRequiredView(source, R.id.receive_time, "field 'receive_time'"), R.id.receive_time, "field 'receive_time'");
        target.message_title = finder.castView(finder.findRequiredView(source, R.id.message_title, "field 'message_title'"), R.id.message_title, "field 'message_title'");
        target.message_image = finder.castView(finder.findRequiredView(source, R.id.message_image, "field 'message_image'"), R.id.message_image, "field 'message_image'");
    }

    @Override
    public void unbind(T target) {
        target.receive_time = null;
        target.message_title = null;
        target.message_image = null;
    }
}
