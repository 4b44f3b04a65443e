/*
 * Shows one gift priced in credits. onCreate reads the "id" extra, starts the detail request and
 * registers the listeners. When the response arrives, initData fills the texts, totals and banner,
 * and initWebView renders the HTML description. The quantity stepper, the totals text and the buy
 * button share nums, originalScore and totalScore. The stepper updates them, and the buy button
 * hands them to a confirmation dialog whose confirm callback sends an exchange request with the
 * gift id and nums.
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

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.stx.xhb.xbanner.XBanner;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.course.AtOnceExchangeClickListener;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.GoodsDetailImagesBean;
import com.elvetra.barablah.bean.requestBean.GiftExchangeRequest;
import com.elvetra.barablah.bean.requestBean.IdRequest;
import com.elvetra.barablah.bean.responseBean.GiftDetailResponse;
import com.elvetra.barablah.bean.responseBean.GiftExchangeResponse;
import com.elvetra.barablah.custom_widget.SnappingStepper;
import com.elvetra.barablah.listener.SnappingStepperValueChangeListener;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.StringUtil;
import com.elvetra.barablah.utils.dialog.AtOnceExchangeDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreditGoodsDetailActivity extends BaseActivity {
    @BindView(R.id.creditGoodsDetailBanner)
    XBanner creditGoodsDetailBanner;
    @BindView(R.id.goodsDetailWebView)
    WebView goodsDetailWebView;
    @BindView(R.id.text_goodsDetailName)
    TextView textGoodsDetailName;
    @BindView(R.id.text_couponPrice)
    TextView textCouponPrice;
    @BindView(R.id.textGoodsStock)
    TextView textGoodsStock;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.textSelfAddress)
    TextView textSelfAddress;
    @BindView(R.id.view_bg1)
    View viewBg1;
    @BindView(R.id.textGoodsProLabel)
    TextView textGoodsProLabel;
    @BindView(R.id.imageShowOrHideGoodsPro)
    ImageView imageShowOrHideGoodsPro;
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
    @BindView(R.id.linearGoodsPro)
    LinearLayout linearGoodsPro;
    @BindView(R.id.text_goodsDetailLabel)
    TextView textGoodsDetailLabel;
    @BindView(R.id.textTotalNeedCredit)
    TextView textTotalNeedCredit;
    @BindView(R.id.textYourCredit)
    TextView textYourCredit;
    @BindView(R.id.textAtOnceBuy)
    SuperTextView textAtOnceBuy;
    /**
     * Cleared and refilled in initData from the comma-separated image string; the banner loader
     * indexes into it by position, so it must hold the same items that were handed to
     * setBannerData.
     */
    private List<GoodsDetailImagesBean> bannerImageList = new ArrayList<>();
    /**
     * Gift id taken from the launching intent's "id" extra and sent unchanged in the detail
     * request.
     */
    private String id;
    /**
     * Null until the detail request succeeds; the buy button checks it before reading any field.
     */
    GiftDetailResponse giftDetailResponse;
    /**
     * Equals originalScore times the current quantity; recomputed in initData and on every stepper
     * change, then passed to the dialog.
     */
    private int totalScore = 0;
    /**
     * Unit score from the response; it stays 0 until the detail arrives, so a stepper change
     * before then gives a total of 0.
     */
    private int originalScore = 0;
    AtOnceExchangeDialogFragment atOnceExchangeDialogFragment;
    /**
     * Purchase quantity: 0 until initData sets it to 1 or the stepper reports a value.
     */
    int nums;

    /**
     * Returns no presenter; this screen calls apiServer directly through addDisposable.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_goods_detail);
        ButterKnife.bind(this);
        setToolBar("学分商品详情","");
        // Must be read before getGoodInfo, which sends it in the request.
        id = getIntent().getStringExtra("id");
        getGoodInfo();
        // Listeners are registered right after the request starts, so the buy handler guards
        // against the response not having arrived yet.
        initView();
    }

    /**
     * Sends an IdRequest for the gift id. On success it stores the data first, because initData
     * and initWebView both read giftDetailResponse.
     */
    private void getGoodInfo() {
        IdRequest request = new IdRequest();
        request.setId(id);
        addDisposable(apiServer.getGoodDetailById(request), new BaseObserver<BaseModel<GiftDetailResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GiftDetailResponse> giftDetailResponseBaseModel) {
                giftDetailResponse = giftDetailResponseBaseModel.getData();
                initData();
                initWebView();

            }

            // Errors are not handled here, so giftDetailResponse keeps its previous value and the
            // buy button stays inert if it is still null.
            @Override
            public void onError(String msg) {

            }
        });
    }

    private void initWebView() {
        goodsDetailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false makes this WebView load clicked links itself instead of handing
                // them to another app.
                return false;
            }
        });
        WebSettings webSettings = goodsDetailWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        //缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(true);         //支持缩放
        webSettings.setUseWideViewPort(true);     //将图片调整到适合WebView的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //支持内容重新排列
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        //自适应内容大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setJavaScriptEnabled(true);

        webSettings.setDefaultFontSize(12);// 设置字体默认大小
        webSettings.setDefaultTextEncodingName("UTF-8"); //设置默认编码

        String notice = StringUtil.handlerHtmlImgTag(giftDetailResponse.getGiftDescribe());
        // Loaded with an explicit encoding and no base URL, so a literal '%' or '#' in the
        // description is shown verbatim.
        goodsDetailWebView.loadDataWithBaseURL(null, notice, "text/html", "UTF-8", null);

    }

    /**
     * Registers listeners only and reads no response data, so it can run before the detail request
     * finishes.
     */
    private void initView() {
        //第一个规格选中切换字体颜色
        radioColorOptionOne.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each option's text is dark (#333333) when unchecked and white when checked; the same
            // rule is repeated for the other three radio buttons.
            if (isChecked == false) {
                radioColorOptionOne.setTextColor(ColorUtils.string2Int("#333333"));
            } else {
                radioColorOptionOne.setTextColor(ColorUtils.string2Int("#FFFFFF"));
            }
        });
        //第二个规格选中切换字体颜色
        radioColorOptionTwo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked == false) {
                radioColorOptionTwo.setTextColor(ColorUtils.string2Int("#333333"));
            } else {
                radioColorOptionTwo.setTextColor(ColorUtils.string2Int("#FFFFFF"));
            }
        });

        //第一个属性选中切换字体颜色
        radioPropertyOptionOne.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked == false) {
                radioPropertyOptionOne.setTextColor(ColorUtils.string2Int("#333333"));
            } else {
                radioPropertyOptionOne.setTextColor(ColorUtils.string2Int("#FFFFFF"));
            }
        });


        //第二个属性选中切换字体颜色
        radioPropertyOptionTwo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked == false) {
                radioPropertyOptionTwo.setTextColor(ColorUtils.string2Int("#333333"));
            } else {
                radioPropertyOptionTwo.setTextColor(ColorUtils.string2Int("#FFFFFF"));
            }
        });


        //展开或收起商品属性
        imageShowOrHideGoodsPro.setOnClickListener(v -> {
            // Toggles between GONE and VISIBLE, with the arrow rotated 0 when shown and 180 when
            // hidden; any state other than GONE, including INVISIBLE, is treated as shown and gets
            // hidden.
            if (linearGoodsPro.getVisibility() == View.GONE) {
                linearGoodsPro.setVisibility(View.VISIBLE);
                imageShowOrHideGoodsPro.setRotation(0);

            } else {
                linearGoodsPro.setVisibility(View.GONE);
                imageShowOrHideGoodsPro.setRotation(180);
            }
        });

        // One dialog instance is created here and reused on every tap of the buy button.
        atOnceExchangeDialogFragment = new AtOnceExchangeDialogFragment();

        //立即购买
        textAtOnceBuy.setOnClickListener(v -> {
            //商品详情尚未加载完成
            if (giftDetailResponse == null) {
                return;
            }
            // Quantity, total and available score are copied into the dialog at tap time, so
            // setParams runs before show.
            atOnceExchangeDialogFragment.setParams(giftDetailResponse.getId(),nums,totalScore,giftDetailResponse.getAvailableScore());
            atOnceExchangeDialogFragment.show(getSupportFragmentManager(), "");
            // onSure reads nums when confirm is pressed, not when the dialog opened, so the
            // request carries the quantity current at that moment.
            atOnceExchangeDialogFragment.setListener(new AtOnceExchangeClickListener() {
                @Override
                public void onSure() {
                    if (giftDetailResponse != null){
                        GiftExchangeRequest request = new GiftExchangeRequest();
                        request.setGiftId(giftDetailResponse.getId());
                        request.setNums(nums);
                        addDisposable(apiServer.exchange(request), new BaseObserver<BaseModel<GiftExchangeResponse>>(CreditGoodsDetailActivity.this) {
                            @Override
                            public void onSuccess(BaseModel<GiftExchangeResponse> giftExchangeResponseBaseModel) {
                                ToastUtils.showLong("兑换成功");
                                // The dialog is dismissed only on success; on error it stays open.
                                atOnceExchangeDialogFragment.dismiss();
                            }

                            @Override
                            public void onError(String msg) {

                            }
                        });
                    }
                }
            });
        });


        // Each change sets nums and recomputes the total; for example, a unit score of 50 and a
        // value of 3 give 150, shown in both the price text and the summary line.
        goodsDetailAmountView.setOnValueChangeListener(new SnappingStepperValueChangeListener() {
            @Override  // 返回视图本身this，以及当前值。
            public void onValueChange(View view, int value) {
                //商品购买数量
                nums = value;
                totalScore = originalScore * value;
                textCouponPrice.setText("学分 "+totalScore);

                // Each setForegroundColor applies to the text appended just before it: the label
                // in grey #3D3D3D, the number in red #EC0000.
                SpanUtils.with(textTotalNeedCredit)
                        .append("共需学分：")
                        .setForegroundColor(ColorUtils.string2Int("#3D3D3D"))
                        .append(String.valueOf(totalScore))
                        .setForegroundColor(ColorUtils.string2Int("#EC0000"))
                        .create();
            }
        });
    }

    /**
     * Fills the views from giftDetailResponse, so it must only run after that field is assigned.
     */
    private void initData() {
        // The quantity defaults to 1 unless the stepper was already changed, so the total follows
        // what the stepper shows.
        if (nums == 0) {
            nums = 1;
        }
        textGoodsDetailName.setText(giftDetailResponse.getGiftName());
        // Stored so later stepper changes can multiply from the unit score.
        originalScore = giftDetailResponse.getScore();
        // Shows the unit score first; the text is overwritten with the total below, and with nums
        // at 1 the two agree (score 50 gives "学分 50").
        textCouponPrice.setText("学分 "+giftDetailResponse.getScore());
        textGoodsStock.setText("库存：" + giftDetailResponse.getStoreNums());
        textSelfAddress.setText("自提地址:"+giftDetailResponse.getAddress());
        textGoodsProLabel.setText("单位:"+giftDetailResponse.getUnit());

        totalScore = originalScore * nums;
        SpanUtils.with(textTotalNeedCredit)
                .append("共需学分：")
                .setForegroundColor(ColorUtils.string2Int("#3D3D3D"))
                .append(String.valueOf(totalScore))
                .setForegroundColor(ColorUtils.string2Int("#EC0000"))
                .create();

        textYourCredit.setText("你可用学分: "+giftDetailResponse.getAvailableScore());
        textCouponPrice.setText("学分 "+totalScore);

        //给bannerList集合添加数据
        bannerImageList.clear();
        // Splits on commas, so "a.jpg,b.jpg" gives two banner items; String.split drops trailing
        // empty strings, so "a.jpg," gives one.
        List<String> list = Arrays.asList(giftDetailResponse.getImages().split(","));
        for (String path : list) {
            bannerImageList.add(new GoodsDetailImagesBean(path));
        }

        //创建适配器
        creditGoodsDetailBanner.setBannerData(R.layout.layout_goods_detail_banner, bannerImageList);
        //加载图片，设置适配器
        creditGoodsDetailBanner.loadImage((banner, model, view, position) -> {
            // The item view is cast to ImageView, so the root of layout_goods_detail_banner must
            // be an ImageView or this throws ClassCastException.
            ImageView view1 = (ImageView) view;
            GlideUtil.load(CreditGoodsDetailActivity.this, view1, bannerImageList.get(position).getXBannerUrl());
        });
    }

}
