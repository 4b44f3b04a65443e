/*
 * Stand-in for com.classic.adapter.CommonAdapter (library "CommonAdapter" by qyxxjd), which is
 * served by no registry. A BaseAdapter for ListView and GridView: it keeps its own copy of the
 * items, reuses convertView through BaseAdapterHelper, and notifies on every change.
 */
package com.classic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    private final int mLayoutResId;
    private final List<T> mData;

    public CommonAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public CommonAdapter(Context context, int layoutResId, List<T> data) {
        this.mContext = context;
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : new ArrayList<>(data);
    }

    /** Binds item to the row of helper. */
    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    /** The row layout for item; one layout unless overridden. */
    public int getLayoutResId(T item, int position) {
        return mLayoutResId;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        BaseAdapterHelper helper = BaseAdapterHelper.get(mContext, convertView, parent, getLayoutResId(item, position));
        onUpdate(helper, item, position);
        return helper.getView();
    }

    public List<T> getData() {
        return mData;
    }

    public void addAll(List<T> elem) {
        if (elem != null) {
            mData.addAll(elem);
        }
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> elem) {
        List<T> copy = elem == null ? new ArrayList<T>() : new ArrayList<>(elem);
        mData.clear();
        mData.addAll(copy);
        notifyDataSetChanged();
    }
}
