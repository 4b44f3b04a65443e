/*
 * Shared constants: how the server base URL is found, and the integer types carried by EventBus
 * messages.
 */
package com.elvetra.barablah.base;

/**
 * 公共常量：服务器地址和 EventBus 消息类型
 */
public class BaseContent {

    /**
     * 服务器地址取自系统属性 barablah.server，未设置时为本机
     */
    public static final String SERVER_PROPERTY = "barablah.server";
    /**
     * Used when the system property is not set.
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8090/";

    /**
     * 刷新页面的消息类型（MsgType.getType）
     */
    public static final int UPDATE_PAGE1 = 101;
    public static final int UPDATE_PAGE2 = 102;
    public static final int UPDATE_PAGE3 = 103;
    public static final int UPDATE_PAGE4 = 104;
    public static final int UPDATE_PAGE5 = 105;
    public static final int UPDATE_PAGE6 = 106;
    public static final int UPDATE_PAGE7 = 107;
    public static final int UPDATE_PAGE8 = 108;
    public static final int UPDATE_PAGE9 = 109;
    public static final int UPDATE_PAGE10 = 110;
    public static final int UPDATE_PAGE11 = 111;
    /**
     * 单词学习状态改变
     */
    public static final int UPDATE_WORD_LEARN = 120;
    /**
     * 控制课程播放（目录点击）
     */
    public static final int CONTROLL_LIVE_COURSE = 130;

    /**
     * 服务器地址，以 / 结尾
     */
    public static String getBaseUrl() {
        // A value without a trailing slash gets one appended; a value that already ends in / is
        // returned unchanged.
        String url = System.getProperty(SERVER_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }
}
