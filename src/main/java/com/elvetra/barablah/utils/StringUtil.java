/*
 * Mobile-number check and HTML image-tag rewriting.
 */
package com.elvetra.barablah.utils;

import android.text.TextUtils;

/**
 * description: 字符串处理
 */
public class StringUtil {
    public static boolean isMobileNO(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // The whole string must match: a 1, then one digit from 3 to 9, then nine digits, 11 in
        // all; a 12 prefix fails.
        String regex = "[1][3456789]\\d{9}";
        return phone.matches(regex);
    }

    public static String handlerHtmlImgTag(String originnal) {
        if (TextUtils.isEmpty(originnal)) {
            // Empty input yields null.
            return null;
        }

        return originnal.replace("<img", "<img style=\"width:100%;height:auto;margin:0 auto;display:block\"");
    }
}
