package com.elvetra.barablah.utils.widget.StarView;

/**
 * String checks used by the input screens.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * True when str is neither null nor of length 0 (spaces count as content).
     */
    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }
}
