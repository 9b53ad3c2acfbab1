/*
 * Typed list adapter that shows the name of each AddressArea in a simple one-text row. It inflates
 * the row only when there is no view to recycle. It always reads the holder back from the view's
 * tag before binding the item's name.
 */
package com.cynolio.ytt.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.AddressArea;
import com.cynolio.ytt.view.adapter.base.InflatingListAdapter;

public class AreaAdapter extends InflatingListAdapter<AddressArea> {
    Context context;
    public AreaAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is created and tagged only on inflate. A recycled view already has one, so
        // the lookup below serves both paths.
        if (convertView==null){
            convertView=getInflater().inflate(R.layout.adapter_choose_area,parent,false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder vh= (ViewHolder) convertView.getTag();
        // getItem comes from the typed base class, so no cast is needed here.
        AddressArea bean= getItem(position);
        vh.mTxtArea.setText(bean.getName());
        return convertView;
    }

    static class ViewHolder{
        @Bind(R.id.txt_area)
        TextView mTxtArea;

        ViewHolder(View convertView){
            ButterKnife.bind(this,convertView);
        }
    }
}
