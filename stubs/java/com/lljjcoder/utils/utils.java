// Stand-in for the CityPicker library's utils class (not served here): the one call this app makes.
package com.lljjcoder.utils;

import android.app.Activity;
import android.view.WindowManager;

public class utils {

    /** Dims (alpha below 1) or restores the activity window behind a popup. */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
