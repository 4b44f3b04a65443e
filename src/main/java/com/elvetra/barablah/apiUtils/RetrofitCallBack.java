package com.elvetra.barablah.apiUtils;

/**
 * RxJavaUtils 的回调：请求成功回调 onSuccess；请求失败回调 onRequestError，
 * 参数为服务器返回的错误内容，没有内容（如网络错误）时为 null
 */
public abstract class RetrofitCallBack<T> {

    public abstract void onSuccess(T t);

    public abstract void onRequestError(T t);
}
