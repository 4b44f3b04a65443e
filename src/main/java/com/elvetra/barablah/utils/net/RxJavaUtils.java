/*
 * Subscribes a Retrofit observable so that the request runs on an io thread, results arrive on the
 * main thread, and the stream ends when the given Activity or Fragment lifecycle event fires. The
 * four public entry points only choose the lifecycle event and hand on to one of two subscribe
 * overloads, one per callback type. Both overloads treat a model whose status is non-zero as a
 * server error. On a transport or HTTP failure they read the error body once and try to parse it
 * into the callback's declared type. Only the RxJavaCallBack path also fills the static
 * RxJavaCallBack.strErrorMsg.
 */
package com.elvetra.barablah.utils.net;

import android.util.Log;

import com.elvetra.barablah.apiUtils.RetrofitCallBack;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.bean.ErrorBean;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.io.InterruptedIOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * 发起请求：io 线程请求，主线程回调，并随 Activity / Fragment 的生命周期取消
 */
public class RxJavaUtils {

    private static final String TAG = "RxJavaUtils";

    /**
     * 在 Activity 中使用，onDestroy 时取消
     */
    public static <T> void useInAppCompatActivity(Observable<T> observable, RxAppCompatActivity activity, RxJavaCallBack<T> callBack) {
        // bindUntilEvent ends the stream when the event fires; after that none of the callback
        // methods is called.
        subscribe(observable, activity.<T>bindUntilEvent(ActivityEvent.DESTROY), callBack);
    }

    /**
     * 在 Activity 中使用，onDestroy 时取消
     */
    public static <T> void useInActivity(Observable<T> observable, RxAppCompatActivity activity, RetrofitCallBack<T> callBack) {
        subscribe(observable, activity.<T>bindUntilEvent(ActivityEvent.DESTROY), callBack);
    }

    /**
     * 在 Fragment 中使用，onDestroy 时取消
     */
    public static <T> void useInSupportFragment(Observable<T> observable, RxFragment fragment, RetrofitCallBack<T> callBack) {
        subscribe(observable, fragment.<T>bindUntilEvent(FragmentEvent.DESTROY), callBack);
    }

    /**
     * 在 Fragment 中使用，onDestroyView 时取消
     */
    public static <T> void useInSupportFragmentOnDestroyView(Observable<T> observable, RxFragment fragment, RxJavaCallBack<T> callBack) {
        subscribe(observable, fragment.<T>bindUntilEvent(FragmentEvent.DESTROY_VIEW), callBack);
    }

    /**
     * Serves the RxJavaCallBack entry points: error models go to onRequestError, exceptions from
     * onSuccess go to onNextHappenError, and failures call onErrorResponse after an optional
     * onRequestError.
     */
    private static <T> void subscribe(Observable<T> observable, ObservableTransformer<T, T> lifecycle, RxJavaCallBack<T> callBack) {
        schedule(observable, lifecycle).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
                if (isErrorModel(t)) {
                    // The static message is set before the callback runs, so onRequestError can
                    // read it.
                    RxJavaCallBack.strErrorMsg = messageOf(t);
                    callBack.onRequestError(t);
                    return;
                }
                try {
                    callBack.onSuccess(t);
                } catch (Exception e) {
                    Log.e(TAG, "onSuccess failed", e);
                    callBack.onNextHappenError(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                String body = readErrorBody(e);
                // The body is read once here and reused for both the parsed model and the message,
                // since an error body can be consumed only once.
                T error = parse(body, callBack);
                RxJavaCallBack.strErrorMsg = errorMessage(body, e);
                // onRequestError is skipped when no body could be parsed, while onErrorResponse
                // runs for every failure.
                if (error != null) {
                    callBack.onRequestError(error);
                }
                callBack.onErrorResponse(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Serves the RetrofitCallBack entry points, which have no separate exception callback:
     * failures in onSuccess and transport errors both end in onRequestError.
     */
    private static <T> void subscribe(Observable<T> observable, ObservableTransformer<T, T> lifecycle, RetrofitCallBack<T> callBack) {
        schedule(observable, lifecycle).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
                if (isErrorModel(t)) {
                    callBack.onRequestError(t);
                    return;
                }
                try {
                    callBack.onSuccess(t);
                } catch (Exception e) {
                    Log.e(TAG, "onSuccess failed", e);
                    callBack.onRequestError(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "request failed", e);
                // The argument is null when there is no HTTP error body or when it cannot be
                // parsed.
                callBack.onRequestError(parse(readErrorBody(e), callBack));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private static <T> Observable<T> schedule(Observable<T> observable, ObservableTransformer<T, T> lifecycle) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle);
    }

    /**
     * BaseModel、ErrorBean 的 status 不为 0 表示请求出错
     */
    private static boolean isErrorModel(Object t) {
        if (t instanceof BaseModel) {
            // Only BaseModel and ErrorBean are checked; a result of any other type counts as
            // success.
            return ((BaseModel) t).getStatus() != 0;
        }
        return t instanceof ErrorBean && ((ErrorBean) t).getStatus() != 0;
    }

    private static String messageOf(Object t) {
        if (t instanceof BaseModel) {
            return ((BaseModel) t).getMessage();
        }
        // Reached only after isErrorModel returned true, so t is an ErrorBean here whenever it is
        // not a BaseModel.
        return ((ErrorBean) t).getMessage();
    }

    /**
     * 服务器返回错误码时的返回内容，只能读一次
     */
    private static String readErrorBody(Throwable e) {
        // Only an HttpException with a response carries an error body; connection failures return
        // null.
        if (!(e instanceof HttpException) || ((HttpException) e).response() == null) {
            return null;
        }
        try {
            ResponseBody errorBody = ((HttpException) e).response().errorBody();
            return errorBody == null ? null : errorBody.string();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 按回调声明的类型解析错误内容，解析不了时为 null
     */
    private static <T> T parse(String body, Object callBack) {
        if (body == null || body.isEmpty()) {
            return null;
        }
        // The target type is the first type argument of the callback class's generic superclass;
        // e.g. an anonymous subclass declared with UserBean as its type argument parses into
        // UserBean. A callback class without such a superclass yields null.
        Type superType = callBack.getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            return null;
        }
        try {
            // Malformed JSON or a mismatched structure is caught and also gives null.
            return new Gson().fromJson(body, ((ParameterizedType) superType).getActualTypeArguments()[0]);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 给用户看的错误信息：优先用服务器返回的 message
     */
    private static String errorMessage(String body, Throwable e) {
        if (body != null) {
            try {
                // E.g. a body of {"status":1,"message":"token expired"} returns token expired; a
                // body that is not an object, or a missing or non-primitive message, falls through
                // to the type checks.
                JsonElement element = JsonParser.parseString(body);
                if (element.isJsonObject()) {
                    JsonObject object = element.getAsJsonObject();
                    if (object.has("message") && object.get("message").isJsonPrimitive()) {
                        return object.get("message").getAsString();
                    }
                }
            } catch (Exception ignored) {
                // 不是 JSON，按错误类型给出提示
            }
        }
        // E.g. an HTTP 500 without a usable message gives 服务器错误（500）; a socket timeout is an
        // InterruptedIOException and gives 连接超时.
        if (e instanceof HttpException) {
            return "服务器错误（" + ((HttpException) e).code() + "）";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof InterruptedIOException) {
            return "连接超时";
        } else if (e instanceof JsonParseException) {
            return "数据解析失败";
        }
        return e == null ? "未知错误" : String.valueOf(e.getMessage());
    }
}
