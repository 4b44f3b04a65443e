// Plain stand-in for the WeChat sign-in service (can't run here). getPlatformInfo reports
// onError("登录服务不可用"), unless a test sets standInResult: then that map is
// handed to onComplete. isInstall answers true so the app's sign-in path reaches that answer.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    /** When set (by a test), getPlatformInfo delivers a copy of this map through onComplete. */
    public static Map<String, String> standInResult;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    /** No authorization is ever stored here, so there is nothing to delete. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap());
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (standInResult != null) {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(standInResult));
        } else {
            listener.onError(platform, ACTION_GET_PROFILE, new Throwable("登录服务不可用"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
