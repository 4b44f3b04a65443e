/*
 * Callback through which MyClassActivity loads a class's members when the section at a position
 * expands.
 */
package com.elvetra.barablah.activity.mine;

public interface MyClassExpandListener {
    void onExpanded(int position);
}
