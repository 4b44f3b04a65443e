/*
 * Shows a product detail screen. onCreate inflates the layout and binds the views through
 * ButterKnife, then sets up the listeners, the description WebView and the image banner, in that
 * order, because each step reads the bound fields. The banner's image list is a field shared by
 * initData and the banner's image-loading callback, which reads entries by position. Banner
 * auto-play starts in onResume and stops in onStop. The four option radio buttons each recolor
 * their own label, and the buy button opens the order confirmation screen.
 */
package com.elvetra.barablah.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.coorchice.library.SuperTextView;
import com.stx.xhb.xbanner.XBanner;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.order.MakeSureActivity;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.GoodsDetailImagesBean;
import com.elvetra.barablah.custom_widget.SnappingStepper;
import com.elvetra.barablah.utils.GlideUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.goodsDetailTitleBar)
    CommonTitleBar goodsDetailTitleBar;
    @BindView(R.id.goodsDetailBanner)
    XBanner goodsDetailBanner;
    @BindView(R.id.text_goodsDetailName)
    TextView textGoodsDetailName;
    @BindView(R.id.text_couponPrice)
    TextView textCouponPrice;
    @BindView(R.id.text_yuanJia)
    TextView textYuanJia;
    @BindView(R.id.text_carriage)
    TextView textCarriage;
    @BindView(R.id.text_hasSaleNumber)
    TextView textHasSaleNumber;
    @BindView(R.id.text_Stock)
    TextView textStock;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.textGoodsProLabel)
    TextView textGoodsProLabel;
    @BindView(R.id.imageShowOrHideGoodsPro)
    ImageView imageShowOrHideGoodsPro;
    @BindView(R.id.linearGoodsPro)
    LinearLayout linearGoodsPro;
    @BindView(R.id.text_goodsDetailLabel)
    TextView textGoodsDetailLabel;
    @BindView(R.id.goodsDetailWebView)
    WebView goodsDetailWebView;
    @BindView(R.id.radio_colorOptionOne)
    RadioButton radioColorOptionOne;
    @BindView(R.id.radio_colorOptionTwo)
    RadioButton radioColorOptionTwo;
    @BindView(R.id.radio_propertyOptionOne)
    RadioButton radioPropertyOptionOne;
    @BindView(R.id.radio_propertyOptionTwo)
    RadioButton radioPropertyOptionTwo;
    @BindView(R.id.goodsDetailAmountView)
    SnappingStepper goodsDetailAmountView;
    @BindView(R.id.textAtOnceBuy)
    SuperTextView textAtOnceBuy;
    @BindView(R.id.textJoinShopCar)
    SuperTextView textJoinShopCar;

    /**
     * Banner entries. initData fills this list and hands it to setBannerData, and the loader
     * callback indexes it by banner position, so it must stay in step with the data the banner
     * holds.
     */
    private List<GoodsDetailImagesBean> bannerImageList=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // Binding must come before the init calls, because every @BindView field is null until it
        // runs.
        ButterKnife.bind(this);
        initView();
        initWebView();
        initData();
    }

    private void initView() {
        // Each custom title-bar view must contain these ids; findViewById returns null for a
        // missing one, which makes the setText or setOnClickListener calls below throw.
        ImageView leftBack=goodsDetailTitleBar.getLeftCustomView().findViewById(R.id.image_back);
        TextView textLabel=goodsDetailTitleBar.getCenterCustomView().findViewById(R.id.textLabel);
        LinearLayout shareDetail=goodsDetailTitleBar.getRightCustomView().findViewById(R.id.linear_share);
        textLabel.setText("商品详情");
        leftBack.setOnClickListener(view -> {
            ActivityUtils.finishActivity(this);
        });
        shareDetail.setOnClickListener(view -> {

        });


        // Replaces the view's text with a fixed price wrapped in a strikethrough span.
        SpanUtils.with(textYuanJia).append("￥322.00").setStrikethrough().create();

        // The label color follows the checked state: white when checked and dark grey (#333333)
        // when unchecked. The three listeners below repeat this for the other buttons.
        radioColorOptionOne.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b){
                radioColorOptionOne.setTextColor(ColorUtils.string2Int("#333333"));
            }else {
                radioColorOptionOne.setTextColor(ColorUtils.string2Int("#FFFFFF"));
            }
        });

        radioColorOptionTwo.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b){
                radioColorOptionTwo.setTextColor(ColorUtils.string2Int("#333333"));
            }else {
                radioColorOptionTwo.setTextColor(ColorUtils.string2Int("#FFFFFF"));
            }
        });

        radioPropertyOptionOne.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b){
                radioPropertyOptionOne.setTextColor(ColorUtils.string2Int("#333333"));
            }else {
                radioPropertyOptionOne.setTextColor(ColorUtils.string2Int("#FFFFFF"));
            }
        });

        radioPropertyOptionTwo.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b){
                radioPropertyOptionTwo.setTextColor(ColorUtils.string2Int("#333333"));
            }else {
                radioPropertyOptionTwo.setTextColor(ColorUtils.string2Int("#FFFFFF"));
            }
        });

        textAtOnceBuy.setOnClickListener(view -> {
            ActivityUtils.startActivity(MakeSureActivity.class);
        });

        // Toggles the property panel and turns the arrow to match. A GONE panel becomes VISIBLE
        // with rotation 0, and a visible one becomes GONE with rotation 180.
        imageShowOrHideGoodsPro.setOnClickListener(view -> {
            if (linearGoodsPro.getVisibility()==View.GONE){
                linearGoodsPro.setVisibility(View.VISIBLE);
                imageShowOrHideGoodsPro.setRotation(0.0f);
            }else {
                linearGoodsPro.setVisibility(View.GONE);
                imageShowOrHideGoodsPro.setRotation(180.0f);
            }
        });
    }

    private void initWebView() {
        // Returning false makes the WebView load clicked links itself instead of handing them to
        // another app.
        goodsDetailWebView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return false;
            }
        });
        //声明WebSettings子类
        WebSettings webSettings = goodsDetailWebView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用或禁用缓存。
        webSettings.setAppCacheEnabled(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //支持缩放
        webSettings.setSupportZoom(true);
        // Together with overview mode, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 打开js支持
        webSettings.setJavaScriptEnabled(true);
        // Sets a default font size smaller than the WebView default of 16.
        webSettings.setDefaultFontSize(12);
        // With LOAD_CACHE_ELSE_NETWORK, a cached copy is shown even if expired, and the network is
        // used only when no cached copy exists.
        goodsDetailWebView.loadUrl("http://www.baidu.com/");
    }
    /**
     * Auto-play is paired with the stop in onStop, so paging runs only between resume and stop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 开始自动翻页
        goodsDetailBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 结束自动翻页
        goodsDetailBanner.stopAutoPlay();
    }

    /**
     * Adds six default-constructed beans, so the banner shows six pages whose URLs come from each
     * bean's getXBannerUrl.
     */
    private void initData() {
        bannerImageList.add(new GoodsDetailImagesBean());
        bannerImageList.add(new GoodsDetailImagesBean());
        bannerImageList.add(new GoodsDetailImagesBean());
        bannerImageList.add(new GoodsDetailImagesBean());
        bannerImageList.add(new GoodsDetailImagesBean());
        bannerImageList.add(new GoodsDetailImagesBean());
        goodsDetailBanner.setBannerData(R.layout.layout_goods_detail_banner,bannerImageList);
        goodsDetailBanner.loadImage((banner, model, view, position) -> {
            // The cast requires the view handed to the callback to be an ImageView; any other view
            // type throws ClassCastException here.
            GlideUtil.load(this,(ImageView) view,bannerImageList.get(position).getXBannerUrl());
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
