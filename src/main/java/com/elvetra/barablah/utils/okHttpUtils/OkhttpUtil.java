/*
 * Sends form-encoded POSTs to a full URL through one shared OkHttp client and routes the outcome
 * to a CallBackUtil. A 2xx reply goes to onSuccess, while network failures and any other status go
 * to onError. enqueue makes the call asynchronous, so these callbacks start on OkHttp's worker
 * thread and CallBackUtil moves them to the main thread.
 */
package com.elvetra.barablah.utils.okHttpUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 直接用 OkHttp 请求完整地址（不经过 ApiServer），代理按 JVM 的代理设置
 */
public class OkhttpUtil {

    /**
     * One client is shared by all requests so they reuse its connection pool; connecting and
     * reading each give up after 15 seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * POST 表单请求
     *
     * @param url       完整地址
     * @param paramsMap 表单参数
     * @param callBack  回调
     */
    public static void okHttpPost(String url, Map<String, String> paramsMap, final CallBackUtil callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        // A null map sends an empty form, and entries with a null key or value are dropped.
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful covers codes 200 to 299; a 404, for example, reaches onError as an
                // IOException with the message "HTTP 404".
                if (response.isSuccessful()) {
                    callBack.onSuccess(call, response);
                } else {
                    callBack.onError(call, new IOException("HTTP " + response.code()));
                }
                // Closed only after onSuccess has returned, so the body has already been read by
                // the parser.
                response.close();
            }
        });
    }
}
