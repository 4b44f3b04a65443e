/*
 * Shows one serialized advertisement item passed in the intent: its title, its update time as a
 * formatted date, and its HTML content in a WebView. The WebView is set up before the item is
 * read. It is torn down in onDestroy() together with its root layout, whether or not an item was
 * passed.
 */
package com.elvetra.barablah.activity.home;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.AdvertisementBean;
import com.elvetra.barablah.utils.StringUtil;
import com.elvetra.barablah.utils.WebViewSettingsUtils;

import java.util.Date;

/**
 * 动态详情：显示 "itemBean"（首页最新动态、更多动态列表、轮播图传入的整条广告）的标题、时间和 HTML 内容
 */
public class DongtaiDetailActivity extends BaseActivity {
    private ViewGroup rootLinearLayout;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dongtai_detail);
        topfinish(getString(R.string.dongtai_detail_title));
        rootLinearLayout = findViewById(R.id.rootLinearLayout);
        webView = findViewById(R.id.webView);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvTime = findViewById(R.id.tv_time);
        WebViewSettingsUtils.initWebView(webView);

        AdvertisementBean.DataBean.ItemsBean itemBean =
                (AdvertisementBean.DataBean.ItemsBean) getIntent().getSerializableExtra("itemBean");
        // Without an item the title and time views stay empty and the WebView loads nothing.
        if (itemBean == null) {
            return;
        }
        tvTitle.setText(itemBean.getTitle());
        // updatedAt 为毫秒时间戳，与列表中显示的格式一致
        tvTime.setText(TimeUtils.date2String(new Date(itemBean.getUpdatedAt()), "yyyy-MM-dd HH:mm:ss"));
        // 内容为 HTML 文本，图片按屏幕宽度显示
        String html = StringUtil.handlerHtmlImgTag(itemBean.getAdContent());
        // A null result from the image-tag rewrite leaves the WebView blank instead of loading it.
        if (html != null) {
            // With a null base URL, relative links in the content do not resolve against any site.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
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
