package com.elvetra.barablah.activity.login;

/*
* 通用常量类
* */
public class Constant {
    //微信登录申请的字段
    public static String WECHAT_APPID = "YOUR_WECHAT_APP_ID";//微信分配的appid
}
