/*
 * Receives a tab's position when it is selected or reselected.
 */
package com.elvetra.barablah.utils.Tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
