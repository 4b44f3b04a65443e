/*
 * Stand-in for com.wuhenzhizao.titlebar.statusbar.StatusBarUtils (library "titlebar" by
 * wuhenzhizao), which is served by no registry. Only the member the app calls.
 */
package com.wuhenzhizao.titlebar.statusbar;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class StatusBarUtils {

    /** Dark status bar icons and text, for a light status bar (API 23 and later). */
    public static void setDarkMode(Window window) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
