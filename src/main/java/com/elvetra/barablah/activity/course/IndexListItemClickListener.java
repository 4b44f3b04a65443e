/*
 * Callback that passes the index of a clicked list item.
 */
package com.elvetra.barablah.activity.course;

public interface IndexListItemClickListener {
    public void onItemclicked(int position);
}
