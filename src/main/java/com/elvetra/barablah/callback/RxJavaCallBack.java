package com.elvetra.barablah.callback;

import android.util.Log;

/**
 * RxJavaUtils 的回调：onSuccess 收到返回的数据；onRequestError 收到服务器返回的错误内容；
 * onNextHappenError 在 onSuccess 处理出错时调用；onErrorResponse 在请求失败时调用，
 * 这时 strErrorMsg 是给用户看的错误信息
 */
public abstract class RxJavaCallBack<T> {

    private static final String TAG = "RxJavaCallBack";

    /**
     * 最近一次请求失败的错误信息
     */
    public static String strErrorMsg = "";

    public abstract void onSuccess(T t);

    public abstract void onRequestError(T t);

    /**
     * onSuccess 处理返回数据时出错
     */
    public void onNextHappenError(T t) {
        Log.e(TAG, "onNextHappenError: " + t);
    }

    /**
     * 请求失败（网络错误、服务器返回错误码、解析失败）
     */
    public void onErrorResponse(Throwable e) {
        Log.e(TAG, "onErrorResponse: " + strErrorMsg, e);
    }
}
