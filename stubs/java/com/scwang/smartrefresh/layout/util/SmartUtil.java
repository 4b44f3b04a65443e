// Old name of the served com.scwang.smart.refresh.layout.util.SmartUtil (2.0.5): hands dp2px on to it.
package com.scwang.smartrefresh.layout.util;

public class SmartUtil {
    public static int dp2px(float dpValue) {
        return com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(dpValue);
    }
}
