/*
 * Turns the events of one network call into two callbacks: onSuccess for a good result and
 * onError(String) for any failure. A BaseModel with a non-zero status goes to onErrorModel, which
 * passes the model to the view's onErrorCode first. So does an HTTP error whose body parses to a
 * BaseModel with a message. Other throwables are sorted by type into the four codes below, and
 * onException turns those codes into fixed texts. Subclasses supply only the two abstract
 * callbacks; onComplete does nothing.
 */
package com.elvetra.barablah.base.mvp;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import io.reactivex.observers.DisposableObserver;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * 统一处理返回结果：status 为 0 时回调 onSuccess，其余的交给 View 的 onErrorCode 和 onError
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    private static final String TAG = "BaseObserver";

    /**
     * 解析数据失败
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络问题
     */
    public static final int BAD_NETWORK = 1002;
    /**
     * 连接错误
     */
    public static final int CONNECT_ERROR = 1003;
    /**
     * 连接超时
     */
    public static final int CONNECT_TIMEOUT = 1004;

    /**
     * This is set once in the constructor. It can be null, so each use checks it first.
     */
    protected BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    public void onNext(T o) {
        // Only BaseModel replies are checked here; a reply of any other type goes straight to
        // onSuccess whatever it holds.
        if (o instanceof BaseModel && ((BaseModel) o).getStatus() != 0) {
            onErrorModel((BaseModel) o);
            return;
        }
        // An exception thrown inside onSuccess is logged and reported through onError(String). It
        // does not reach onError(Throwable), and the subscription is not ended.
        try {
            onSuccess(o);
        } catch (Exception e) {
            Log.e(TAG, "onSuccess failed", e);
            onError(e.toString());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            // 服务器返回错误码时，尽量读出它带回的 status 和 message
            BaseModel model = readErrorBody((HttpException) e);
            // A parsed body without a message counts as unreadable, so the call falls back to the
            // generic network text.
            if (model != null && model.getMessage() != null) {
                onErrorModel(model);
            } else {
                onException(BAD_NETWORK);
            }
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            onException(CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            onException(CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            onException(PARSE_ERROR);
        } else if (e != null) {
            onError(e.toString());
        } else {
            onError("未知错误");
        }
    }

    @Override
    public void onComplete() {
    }

    private void onErrorModel(BaseModel model) {
        if (view != null) {
            view.onErrorCode(model);
        }
        onError(model.getMessage());
    }

    private BaseModel readErrorBody(HttpException e) {
        try {
            // response() can be null, and so can errorBody(); either case gives null.
            // body.string() reads and closes the body, so it can be read only once.
            ResponseBody body = e.response() == null ? null : e.response().errorBody();
            if (body == null) {
                return null;
            }
            return new Gson().fromJson(body.string(), BaseModel.class);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Maps one of the codes above to its text. Any other value falls to default, and then no
     * callback runs at all.
     */
    private void onException(int unknownError) {
        switch (unknownError) {
            case CONNECT_ERROR:
                onError("连接错误");
                break;
            case CONNECT_TIMEOUT:
                onError("连接超时");
                break;
            case BAD_NETWORK:
                onError("网络问题");
                break;
            case PARSE_ERROR:
                onError("解析数据失败");
                break;
            default:
                break;
        }
    }

    public abstract void onSuccess(T o);

    public abstract void onError(String msg);
}
