/*
 * Shows a web page inside the app. startWebViewActivity puts the address into the intent under
 * LOAD_URL, and onCreate binds the views, prepares the WebView, loads that address and replaces
 * the title with each page's title. Both the title bar's left text and the back key step back
 * through page history before closing; onDestroy hands the WebView and its parent to a helper.
 */
package com.elvetra.barablah.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.utils.WebViewSettingsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 内置Web webView
 */

public class WebViewActivity extends BaseActivity {

    /**
     * Intent extra key shared by startWebViewActivity and onCreate.
     */
    private static final String LOAD_URL = "LOAD_URL";

    public static void startWebViewActivity(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(LOAD_URL, url);
        ActivityUtils.startActivity(intent);
    }

    @BindView(R.id.rootLinearLayout)
    LinearLayoutCompat rootLinearLayout;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // Starts with empty text, which the chrome client below replaces once the page reports its
        // title.
        topfinish("");
        WebViewSettingsUtils.initWebView(webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                topfinish(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(LOAD_URL));
        // The title bar's left text goes back one page while history exists and closes the
        // activity only at the first page, the same rule as onKeyDown.
        titlebar.getLeftTextView().setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();// 返回前一个页面
            } else {
                ActivityUtils.finishActivity(this);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();// 返回前一个页面
            } else {
                ActivityUtils.finishActivity(this);
            }
            // Returning true consumes the back key, so the default handling, which would finish
            // the activity at once, never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebViewSettingsUtils.destroyWebView(webView, rootLinearLayout);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
