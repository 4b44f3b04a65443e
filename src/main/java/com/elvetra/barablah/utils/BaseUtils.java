/*
 * Static helpers for starting activities with an optional "id" extra, a double-tap guard, a
 * private SharedPreferences file named "data", and version comparison. It also formats numbers,
 * prices, distances and times. Only fastClick keeps state, and its last tap time is shared by
 * every caller.
 */
package com.elvetra.barablah.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.elvetra.barablah.activity.home.DongtaiDetailActivity;
import com.elvetra.barablah.bean.AdvertisementBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 常用工具：页面跳转、防重复点击、本地保存、价格和时间格式化等
 */
public class BaseUtils {

    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Shared by all callers, so a tap on one control blocks a tap on any other control within 500
     * ms.
     */
    private static long lastClickTime;

    /**
     * 本地保存的文件名
     */
    private static final String DATA_NAME = "data";

    /**
     * 跳转页面
     */
    public static void toActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 跳转页面，id 以字符串放在 "id" 里
     */
    public static void toActivity(Context context, Class<?> cls, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 跳转页面，id 以字符串放在 "id" 里
     */
    public static void toActivity(Context context, Class<?> cls, int id) {
        // The int becomes its decimal string, so the receiving activity reads "id" as a String
        // whichever overload was used.
        toActivity(context, cls, String.valueOf(id));
    }

    /**
     * 点击广告（轮播图）：打开详情页，整条广告放在 "itemBean" 里
     */
    public static void toActivity(Context context, AdvertisementBean.DataBean.ItemsBean itemBean) {
        Intent intent = new Intent(context, DongtaiDetailActivity.class);
        intent.putExtra("itemBean", itemBean);
        context.startActivity(intent);
    }

    /**
     * 防止重复点击：距上次点击不足 500 毫秒时返回 false
     */
    public static boolean fastClick() {
        long now = System.currentTimeMillis();
        long interval = now - lastClickTime;
        // The time is stored even when the click is rejected, so taps under 500 ms apart keep
        // being rejected. At t, t+300 gives false, t+700 (interval 400) gives false, and t+1300
        // gives true.
        lastClickTime = now;
        // A negative interval, from the clock being set back, lets the click through instead of
        // blocking it.
        return interval < 0 || interval >= MIN_CLICK_DELAY_TIME;
    }

    /**
     * 保存数据
     */
    public static void savaData(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }

    /**
     * 读取保存的数据，没有时为 ""
     */
    public static String getDataValue(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
        // Missing keys read as "", which getUserPhone passes on unchanged.
        return sp.getString(key, "");
    }

    /**
     * 用户手机号（未打码的）
     */
    public static String getUserPhone(Context context) {
        return getDataValue(context, "userPhone");
    }

    /**
     * 当前版本名
     */
    public static String getAppVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName and an unknown package both give "", which compareVersion treats
            // as older than any non-empty version.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 比较版本号，newVersion 比 version 新时返回 true
     */
    public static boolean compareVersion(String version, String newVersion) {
        // An empty newVersion is never newer, and an empty current version is always older than a
        // non-empty one.
        if (TextUtils.isEmpty(newVersion)) {
            return false;
        }
        if (TextUtils.isEmpty(version)) {
            return true;
        }
        String[] current = version.split("\\.");
        String[] latest = newVersion.split("\\.");
        // Missing parts count as 0, so "1.0" against "1.0.0" gives false. "1.2.10" against "1.10"
        // gives true, because 10 beats 2 at the second part.
        int length = Math.max(current.length, latest.length);
        for (int i = 0; i < length; i++) {
            int a = i < current.length ? toInt(current[i]) : 0;
            int b = i < latest.length ? toInt(latest[i]) : 0;
            if (a != b) {
                return b > a;
            }
        }
        return false;
    }

    private static int toInt(String s) {
        try {
            // Non-digits are stripped first, so "3-beta" reads as 3. A part with no digits, or one
            // too large for an int, reads as 0.
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 28
        // px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 两点间的距离（米），参数为经度、纬度
     */
    public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lon1) - Math.toRadians(lon2);
        // Haversine formula on angles in radians. The central angle s is then multiplied by
        // 6378137.0 to give the distance.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * 6378137.0;
    }

    /**
     * 价格显示：最多两位小数，不是数字时原样返回
     */
    public static String getStringPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0";
        }
        try {
            // The pattern drops trailing zeros and keeps at most two decimals: "12.50" gives
            // "12.5" and "8.00" gives "8".
            return new DecimalFormat("0.##").format(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /**
     * 课程价格：0 显示免费，其余加 ¥
     */
    public static String getPriceShow(String price) {
        String value = getStringPrice(price);
        try {
            // Zero or negative prices show as free. A value that getStringPrice passed back
            // unparsed, such as "abc", is returned without the ¥ sign.
            if (Double.parseDouble(value) <= 0) {
                return "免费";
            }
        } catch (NumberFormatException e) {
            return value;
        }
        return "¥" + value;
    }

    /**
     * 保留两位小数
     */
    public static String getTwoEndOfFloat(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd HH:mm:ss
     */
    public static String getTime(long time) {
        // Formats in the device's default time zone and locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /**
     * 毫秒时间戳（字符串）按 pattern 格式化，不是数字时原样返回
     */
    public static String getTimeFormat(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            // Surrounding spaces are trimmed before parsing. Text that is not a whole number of
            // milliseconds comes back unchanged.
            return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(time.trim())));
        } catch (NumberFormatException e) {
            return time;
        }
    }
}
