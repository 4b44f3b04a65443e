package com.elvetra.barablah.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 类功能描述 微信回调界面
 */
public class WXEntryActivity extends WXCallbackActivity {

}
