/*
 * Assigns the five view fields of a MessageListAdapter row holder from the row view by id, and
 * releases them on unbind. Each lookup goes through findRequiredView, which fails with a message
 * naming the field when the id is absent from the row. castView then converts the found view to
 * the field's type, and unbind sets each of those fields back to null.
 */
package com.cynolio.ytt.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

public class MessageListAdapter$ViewHolder$$ViewBinder<T extends MessageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.message_title = finder.castView(finder.findRequiredView(source, R.id.message_title, "field 'message_title'"), R.id.message_title, "field 'message_title'");
        target.send_time = finder.castView(finder.findRequiredView(source, R.id.send_time, "field 'send_time'"), R.id.send_time, "field 'send_time'");
        target.message_content = finder.castView(finder.findRequiredView(source, R.id.message_content, "field 'message_content'"), R.id.message_content, "field 'message_content'");
        target.message_count = finder.castView(finder.findRequiredView(source, R.id.message_count, "field 'message_count'"), R.id.message_count, "field 'message_count'");
        target.message_image = finder.castView(finder.findRequiredView(source, R.id.message_image, "field 'message_image'"), R.id.message_image, "field 'message_image'");
    }

    @Override
    public void unbind(T target) {
        target.message_title = null;
        target.send_time = null;
        target.message_content = null;
        target.message_count = null;
        target.message_image = null;
    }
}
