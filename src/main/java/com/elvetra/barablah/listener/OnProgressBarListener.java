/*
 * Callback that receives a progress value together with its total, both as floats.
 */
package com.elvetra.barablah.listener;

public interface OnProgressBarListener {
    void onProgressChange(float current,float total);
}
