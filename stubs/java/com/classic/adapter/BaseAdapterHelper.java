/*
 * Stand-in for com.classic.adapter.BaseAdapterHelper (library "CommonAdapter" by qyxxjd), which is
 * served by no registry. A view holder shared by CommonAdapter (ListView, GridView: kept in the
 * row's tag and found again when the row is recycled) and CommonRecyclerAdapter (a real
 * RecyclerView.ViewHolder). Only the members the app calls.
 */
package com.classic.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseAdapterHelper extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final int mLayoutId;

    BaseAdapterHelper(View itemView, int layoutId) {
        super(itemView);
        this.mConvertView = itemView;
        this.mLayoutId = layoutId;
        itemView.setTag(this);
    }

    /**
     * The holder of convertView when it was made from the same layout, else a new row inflated
     * into parent (not attached).
     */
    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId) {
        BaseAdapterHelper helper = null;
        if (convertView != null && convertView.getTag() instanceof BaseAdapterHelper) {
            helper = (BaseAdapterHelper) convertView.getTag();
            if (helper.mLayoutId != layoutId) {
                helper = null;
            }
        }
        if (helper == null) {
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            helper = new BaseAdapterHelper(view, layoutId);
        }
        return helper;
    }

    /** The row's root view. */
    public View getView() {
        return mConvertView;
    }

    /** A view of the row by id, looked up once and cached. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseAdapterHelper setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseAdapterHelper setBackground(int viewId, Drawable drawable) {
        getView(viewId).setBackground(drawable);
        return this;
    }

    /** VISIBLE or GONE, as in the library. */
    public BaseAdapterHelper setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
