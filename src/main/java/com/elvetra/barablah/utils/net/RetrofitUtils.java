/*
 * Builds one shared OkHttpClient and a Retrofit ApiServer on top of it, both created lazily under
 * the class lock. The client's interceptor adds the application's common headers to every request.
 * getApiServer rebuilds the service whenever BaseContent reports a different base URL.
 */
package com.elvetra.barablah.utils.net;

import com.elvetra.barablah.apiUtils.ApiServer;
import com.elvetra.barablah.appConfig.MyApplication;
import com.elvetra.barablah.base.BaseContent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例：地址取自 BaseContent，每个请求都带上 MyApplication.commonHeaders（x-auth-token 等）
 */
public class RetrofitUtils {

    private static final int TIMEOUT_SECONDS = 15;

    private static OkHttpClient okHttpClient;
    private static ApiServer apiServer;
    /**
     * Base URL the cached apiServer was built with, compared on each getApiServer call.
     */
    private static String apiServerUrl;

    /**
     * 公共的 OkHttpClient，请求头由 MyApplication.commonHeaders 提供
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        // Headers are read per request, so changes to commonHeaders apply to later
                        // calls; the loop iterates a copy rather than the shared map.
                        Map<String, String> headers = new HashMap<>(MyApplication.commonHeaders);
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            // Null keys or values are skipped; header() replaces any header of the
                            // same name already on the request.
                            if (entry.getKey() != null && entry.getValue() != null) {
                                builder.header(entry.getKey(), entry.getValue());
                            }
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
        }
        return okHttpClient;
    }

    /**
     * 获取接口
     */
    public static synchronized ApiServer getApiServer() {
        String baseUrl = BaseContent.getBaseUrl();
        // E.g. when BaseContent switches to another host, the next call creates a new Retrofit
        // instance that still uses the same OkHttpClient.
        if (apiServer == null || !baseUrl.equals(apiServerUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            apiServer = retrofit.create(ApiServer.class);
            apiServerUrl = baseUrl;
        }
        return apiServer;
    }
}
