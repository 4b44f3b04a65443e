// Stand-in for the EasyFloat library (not served here): the one call this app makes. The app never
// opens an app float window, so dismissing finds none to remove.
package com.lzf.easyfloat;

import android.content.Context;

public class EasyFloat {

    public static void dismissAppFloat(Context context) {
        // no float window was shown, nothing to remove
    }
}
