/*
 * Callbacks marking a task's start, and its end with an integer result.
 */
package com.elvetra.barablah.listener;

public interface OnHandleListener {
    void onBegin();
    void onEnd(int result);
}
