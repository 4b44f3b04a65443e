package com.elvetra.barablah.utils;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Common WebView set-up for the in-app pages, and the tear-down that frees a WebView when its
 * screen closes.
 */
public class WebViewSettingsUtils {

    private WebViewSettingsUtils() {
    }

    /**
     * Turns on JavaScript and DOM storage, fits pages to the screen width, reads text as UTF-8,
     * and keeps links that the page opens inside this WebView.
     */
    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * Empties the WebView, takes it out of its parent (rootLayout or the layout inside it that
     * holds it) and destroys it. Nothing happens for a null WebView.
     */
    public static void destroyWebView(WebView webView, ViewGroup rootLayout) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        } else if (rootLayout != null) {
            rootLayout.removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }
}
