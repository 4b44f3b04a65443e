/*
 * Stand-in for com.classic.adapter.CommonRecyclerAdapter (library "CommonAdapter" by qyxxjd), which
 * is served by no registry. A RecyclerView.Adapter whose holder is BaseAdapterHelper: the view type
 * is the row layout, holders are made in onCreateViewHolder and rebound by RecyclerView, item
 * clicks and long clicks go to the nested listeners, and every data change notifies.
 * The adapter keeps its own copy of the items, as the library does.
 */
package com.classic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView.ViewHolder viewHolder, View view, int position);
    }

    protected final Context mContext;
    private final int mLayoutResId;
    private final List<T> mData;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    public CommonRecyclerAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public CommonRecyclerAdapter(Context context, int layoutResId, List<T> data) {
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
    public int getItemViewType(int position) {
        return getLayoutResId(getItem(position), position);
    }

    @NonNull
    @Override
    public BaseAdapterHelper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final BaseAdapterHelper helper = BaseAdapterHelper.get(mContext, null, parent, viewType);
        helper.itemView.setOnClickListener(v -> {
            int position = helper.getAdapterPosition();
            if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(helper, v, position);
            }
        });
        helper.itemView.setOnLongClickListener(v -> {
            int position = helper.getAdapterPosition();
            if (mItemLongClickListener != null && position != RecyclerView.NO_POSITION) {
                return mItemLongClickListener.onItemLongClick(helper, v, position);
            }
            return false;
        });
        return helper;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapterHelper helper, int position) {
        T item = getItem(position);
        onUpdate(helper, item, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public List<T> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    public void addAll(List<T> elem) {
        if (elem == null || elem.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(elem);
        notifyItemRangeInserted(start, elem.size());
    }

    public void replaceAll(List<T> elem) {
        List<T> copy = elem == null ? new ArrayList<T>() : new ArrayList<>(elem);
        mData.clear();
        mData.addAll(copy);
        notifyDataSetChanged();
    }
}
