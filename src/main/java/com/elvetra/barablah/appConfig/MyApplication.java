/*
 * Sets up the utility library and MMKV storage when the process starts, then rebuilds the shared
 * request headers from the saved login token. The interactive classroom manager is created lazily
 * on the first getTICManager call and reused after that.
 */
package com.elvetra.barablah.appConfig;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.elvetra.barablah.core.TICManager;
import com.elvetra.barablah.utils.MMKVUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用入口：初始化工具类和本地存储，恢复登录 token 到公共请求头；互动课堂在第一次进入课堂时才初始化
 */
public class MyApplication extends Application {

    /**
     * 互动课堂 SDK AppId（占位值）
     */
    private static final int SDK_APP_ID = 0;

    /**
     * 每个接口请求都带上的请求头（x-auth-token、grade-id 等）
     */
    public static Map<String, String> commonHeaders = new HashMap<>();

    private TICManager mTIC;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // MMKV must be initialised before MMKVUtils reads the token below.
        MMKV.initialize(this);
        // 请求头从本地保存的登录信息恢复
        commonHeaders.clear();
        String token = MMKVUtils.getUserToken();
        if (!TextUtils.isEmpty(token)) {
            commonHeaders.put("x-auth-token", token);
        }
    }

    /**
     * 演示用的列表数据（订单、学员评论等列表）
     */
    public List<String> getTestList() {
        List<String> list = new ArrayList<>();
        // Produces ten entries, "0" through "9".
        for (int i = 0; i < 10; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * 互动课堂
     */
    public TICManager getTICManager() {
        // Initialised once, with this Application as the context and SDK_APP_ID. Later calls
        // return the same instance.
        if (mTIC == null) {
            mTIC = TICManager.getInstance();
            mTIC.init(this, SDK_APP_ID);
        }
        return mTIC;
    }
}
