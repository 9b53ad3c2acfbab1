/*
 * Wires the five view fields of a MessageDetailAdapter row holder to the views with matching ids
 * inside the row, and clears them again on unbind. bind looks up each id in source through the
 * finder and casts the result to the field's declared type, except for the divider; unbind sets
 * the same five fields back to null.
 */
package com.cynolio.ytt.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

public class MessageDetailAdapter$ViewHolder$$ViewBinder<T extends MessageDetailAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.receive_time = finder.castView(finder.findRequiredView(source, R.id.receive_time, "field 'receive_time'"), R.id.receive_time, "field 'receive_time'");
        target.message_title = finder.castView(finder.findRequiredView(source, R.id.message_title, "field 'message_title'"), R.id.message_title, "field 'message_title'");
        target.message_content = finder.castView(finder.findRequiredView(source, R.id.message_content, "field 'message_content'"), R.id.message_content, "field 'message_content'");
        target.message_image = finder.castView(finder.findRequiredView(source, R.id.message_image, "field 'message_image'"), R.id.message_image, "field 'message_image'");
        // The divider is kept as a plain View, so it needs no cast.
        target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    public void unbind(T target) {
        target.receive_time = null;
        target.message_title = null;
        target.message_content = null;
        target.message_image = null;
        target.viewLine = null;
    }
}
