/*
 * Callback that gets a single int when an item is clicked.
 */
package com.elvetra.barablah.activity.xuetang;

public interface  RecyclerViewItemClickListener {
    //item的点击事件
    public void onItemClick(int pass);
}
