/*
 * Callback that reports a stepper's new integer value along with the view that changed.
 */
package com.elvetra.barablah.listener;

import android.view.View;

public interface SnappingStepperValueChangeListener {
    void onValueChange(View view, int value);
}
