/*
 * Base for list adapters that keep their own list of rows and a LayoutInflater made once from the
 * context. Subclasses supply getView and read rows through getItem. Each method that changes the
 * list then calls notifyDataSetChanged so the attached list view redraws.
 */
package com.cynolio.ytt.view.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据与 LayoutInflater，子类只需实现 getView
 */
public abstract class InflatingListAdapter<T> extends BaseAdapter {

    protected final LayoutInflater inflater;
    /**
     * The constructor copies the caller's list into this one, so later changes to the caller's
     * list show only after replaceItems or addItems.
     */
    private final List<T> items = new ArrayList<>();

    public InflatingListAdapter(Context context) {
        this(context, null);
    }

    public InflatingListAdapter(Context context, List<T> items) {
        // With a null context the inflater stays null, so subclasses that inflate through it need
        // a real context.
        this.inflater = context == null ? null : LayoutInflater.from(context);
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * 当前数据，可直接修改（修改后调用 notifyDataSetChanged）
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * 整体替换数据；null 视为空
     */
    public void replaceItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * 追加数据（加载更多）
     */
    public void addItems(List<T> moreItems) {
        if (moreItems != null) {
            items.addAll(moreItems);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // position must lie in 0..getCount()-1, or List.remove throws IndexOutOfBoundsException
        // before any notify.
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id changes when rows before it are removed or
        // inserted.
        return position;
    }
}
