/*
 * Hosts a WebView that opens the url passed in the intent extras and lets Alipay's PayTask inspect
 * each navigation. When PayTask recognises a payment link, it runs the payment and the page then
 * loads the return URL it reports. Without a url, onCreate finishes at once and mWebView stays
 * null, which is why the back and destroy paths check for null. createPresenter returns null, so
 * this page has no presenter.
 */
package com.elvetra.barablah.aliapi;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;

/**
 * 支付宝 H5 支付页：用 WebView 打开 extras 里的 url，
 * 页面跳转的支付链接交给 PayTask.payInterceptorWithUrl 拦截，支付结束后加载它给的返回地址
 */
public class H5PayDemoActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Extras may be missing entirely; url is then null and the page closes.
        String url = extras == null ? null : extras.getString("url");
        if (TextUtils.isEmpty(url)) {
            // 必须传入要打开的 url
            finish();
            return;
        }
        setContentView(R.layout.activity_h5_pay_demo);
        mWebView = findViewById(R.id.h5PayWebView);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // File access is off, so pages in this WebView cannot load file: URLs.
        settings.setAllowFileAccess(false);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and closes the page only when there is no
        // history left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Child views are removed before destroy. The field is nulled so a later back press
            // sees no WebView.
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // URLs not starting with http, such as app schemes, are consumed: returning true with
            // no load means the WebView never opens them.
            if (!(url.startsWith("http") || url.startsWith("https"))) {
                return true;
            }
            // 二合一接口：能识别为支付链接就拦截并调起支付，否则照常加载
            final PayTask task = new PayTask(H5PayDemoActivity.this);
            // payInterceptorWithUrl returns true when it takes over the URL. The return URL is
            // loaded through runOnUiThread because WebView calls must run on the UI thread.
            boolean isIntercepted = task.payInterceptorWithUrl(url, true, result -> {
                final String returnUrl = result.getReturnUrl();
                if (!TextUtils.isEmpty(returnUrl)) {
                    runOnUiThread(() -> view.loadUrl(returnUrl));
                }
            });
            if (!isIntercepted) {
                view.loadUrl(url);
            }
            // Both branches return true, because the client either hands the URL to PayTask or
            // loads it itself.
            return true;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
