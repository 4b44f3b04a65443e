/*
 * Parses an OkHttp reply and hands the result to the caller on the main thread. onSuccess parses
 * the reply on the thread that delivers it, then posts the parsed value to the main looper.
 * onError posts the failure the same way, so onFailure and onResponse in subclasses always run on
 * the UI thread. OkhttpUtil drives both package-private entry points.
 */
package com.elvetra.barablah.utils.okHttpUtils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * OkhttpUtil 的回调：在子线程解析返回内容，结果和失败都回到主线程
 */
public abstract class CallBackUtil<T> {

    /**
     * Bound to the main looper once and shared by every callback instance.
     */
    private static final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 请求失败，切到主线程回调 onFailure
     */
    void onError(final Call call, final Exception e) {
        mMainHandler.post(() -> onFailure(call, e));
    }

    /**
     * 请求成功，解析后切到主线程回调 onResponse
     */
    void onSuccess(Call call, Response response) {
        // Parsing runs before the post, while the response is still open, because OkhttpUtil
        // closes it as soon as onSuccess returns.
        final T obj = onParseResponse(call, response);
        mMainHandler.post(() -> onResponse(obj));
    }

    /**
     * 解析返回内容（子线程）
     */
    public abstract T onParseResponse(Call call, Response response);

    /**
     * 失败（主线程）
     */
    public abstract void onFailure(Call call, Exception e);

    /**
     * 成功（主线程）
     */
    public abstract void onResponse(T response);

    /**
     * 返回内容为字符串
     */
    public static abstract class CallBackString extends CallBackUtil<String> {

        @Override
        public String onParseResponse(Call call, Response response) {
            // A missing body and a read error both give an empty string, so onResponse cannot tell
            // either one from a reply that was really empty.
            try {
                return response.body() == null ? "" : response.body().string();
            } catch (IOException e) {
                return "";
            }
        }
    }
}
