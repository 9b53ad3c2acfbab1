/*
 * Sets the name TextView, the RadioButton and the LinearLayout container of a
 * RadioListCheckAdapter row holder from the row view by id. Each is cast to its field type, and
 * the lookup fails with the field name in its message if an id is absent. unbind nulls all three
 * fields.
 */
package com.cynolio.ytt.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;

public class RadioListCheckAdapter$ViewHolder$$ViewBinder<T extends RadioListCheckAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.rbCheck = finder.castView(finder.findRequiredView(source, R.id.rb_check, "field 'rbCheck'"), R.id.rb_check, "field 'rbCheck'");
        target.linContainer = finder.castView(finder.findRequiredView(source, R.id.lin_container, "field 'linContainer'"), R.id.lin_container, "field 'linContainer'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.rbCheck = null;
        target.linContainer = null;
    }
}
