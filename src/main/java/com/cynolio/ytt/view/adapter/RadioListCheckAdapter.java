/*
 * Shows KeyValue items as single-choice rows, each with a name and a radio button, and holds the
 * choice in checkedMap keyed by item id. Tapping a row or its button, or calling setCheckedId,
 * empties the map, stores the one chosen id and redraws the list. getView then checks a button
 * only when its item's id maps to true, and getCheckedItem maps the stored id back to an item.
 */
package com.cynolio.ytt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.KeyValue;
import com.cynolio.ytt.view.adapter.base.InflatingListAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RadioListCheckAdapter extends InflatingListAdapter<KeyValue> {
    Context context;
    /**
     * Holds at most one entry once anything is chosen; it starts empty, so nothing is checked at
     * first.
     */
    Map<String, Boolean> checkedMap;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the item id set in getView, which lets every row share this one listener.
            String id = v.getTag().toString();
            //只有一个键值
            checkedMap.clear();
            checkedMap.put(id, true);

            // Redrawing lets getView uncheck the button of the previously chosen row.
            RadioListCheckAdapter.this.notifyDataSetChanged();
        }
    };

    /**
     * Returns null while nothing is chosen, or when the chosen id matches no current item.
     */
    public KeyValue getCheckedItem() {
        Set<String> set =  checkedMap.keySet();
        for (String id : set) {
            for (KeyValue keyValue : getItems()) {
                if (id.equals(keyValue.getId())){
                    return keyValue;
                }
            }
        }
        return null;
    }

    public RadioListCheckAdapter(Context context) {
        super(context);
        this.context = context;
        checkedMap = new HashMap<>();
    }

    /**
     * Like a tap, this clears the map first, so only this id stays checked.
     */
    public void setCheckedId(String id) {
        checkedMap.clear();
        checkedMap.put(id, true);
        RadioListCheckAdapter.this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        KeyValue item = getItem(position);

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getInflater().inflate(R.layout.adapter_radio_list_check, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.tvName.setText(item.getName());

        // Ids missing from the map read as unchecked, which avoids unboxing a null Boolean.
        boolean isChecked = checkedMap.get(item.getId())  == null ? false :
                checkedMap.get(item.getId());
        holder.rbCheck.setChecked(isChecked);

        holder.linContainer.setTag(item.getId());
        holder.rbCheck.setTag(item.getId());
        holder.rbCheck.setOnClickListener(clickListener);
        holder.linContainer.setOnClickListener(clickListener);

        return convertView;
    }


    static class ViewHolder{
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.rb_check)
        RadioButton rbCheck;
        @Bind(R.id.lin_container)
        LinearLayout linContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
