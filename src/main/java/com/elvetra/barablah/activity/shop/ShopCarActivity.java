/*
 * Shows a shopping cart screen. onCreate inflates activity_shop_car, binds the annotated views,
 * and then calls initView and initData in that order. initView connects the title bar's custom
 * back button to finishing the activity. initData writes a fixed styled total label and hands a
 * list of five fixed items to ShopCarAdapter on the RecyclerView. No presenter is created. The
 * all-choose checkbox and the compute button are bound, but this class gives them no listeners.
 */
package com.elvetra.barablah.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.adapter.ShopCarAdapter;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.TestBean;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ShopCarActivity extends BaseActivity {

    private ShopCarAdapter shopCarAdapter;
    /**
     * Shared with ShopCarAdapter as its backing list; initData fills it before the adapter is
     * built.
     */
    private List<TestBean> testBeanList = new ArrayList<>();

    /**
     * Every item below uses this same icon URL.
     */
    private String iconUrl = "https://www.baidu.com/cache/icon/favicon.ico";
    @BindView(R.id.shopCarTitleBar)
    CommonTitleBar shopCarTitleBar;
    @BindView(R.id.goodsListRecyclerView)
    RecyclerView goodsListRecyclerView;
    @BindView(R.id.radio_allChoose)
    CheckBox radioAllChoose;
    @BindView(R.id.text_allChooseLabel)
    TextView textAllChooseLabel;
    @BindView(R.id.text_compute)
    SuperTextView textCompute;
    @BindView(R.id.text_totalPrice)
    TextView textTotalPrice;


    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        // Must follow setContentView so the ids resolve, and must come before initView, which
        // reads the bound title bar.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The custom views come from the title bar's configured left and right layouts; if those
        // layouts lack image_back or linear_share, findViewById returns null and
        // setOnClickListener throws.
        View leftCustomView = shopCarTitleBar.getLeftCustomView();
        View rightCustomView = shopCarTitleBar.getRightCustomView();

        ImageView backImageView = leftCustomView.findViewById(R.id.image_back);
        LinearLayout shareLinearLayout = rightCustomView.findViewById(R.id.linear_share);

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(ShopCarActivity.this);
            }
        });
        shareLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享

            }
        });
    }

    private void initData() {
        // Each setForegroundColor styles the text appended just before it, which gives a dark
        // label and a red amount; create() writes the result into textTotalPrice. The amount is a
        // fixed string and is not computed from the items below.
        SpanUtils.with(textTotalPrice)
                .setFontSize(15, true)
                .append("合计：")
                .setForegroundColor(ColorUtils.string2Int("#333333"))
                .append("￥1480.21")
                .setForegroundColor(ColorUtils.string2Int("#F34F4F"))
                .create();

        // Each TestBean gets a first flag of "1" or "0", the shared icon, a name, a pack label and
        // two price strings; the prices are kept as display text with the currency sign included.
        testBeanList.add(new TestBean("1", iconUrl, "绍兴特产黄酒 十年陈 糯米手工 冬酿花雕酒", "礼盒装", "￥256.30", "￥300.30"));
        testBeanList.add(new TestBean("0", iconUrl, "绍兴特产黄酒 十年陈 糯米手工 冬酿花雕酒", "礼盒装", "￥256.30", "￥850.30"));
        testBeanList.add(new TestBean("1", iconUrl, "绍兴特产黄酒 十年陈 糯米手工 冬酿花雕酒", "5支装", "￥256.30", "￥690.30"));
        testBeanList.add(new TestBean("1", iconUrl, "绍兴特产黄酒 十年陈 糯米手工 冬酿花雕酒", "礼盒装", "￥306.30", "￥450.30"));
        testBeanList.add(new TestBean("1", iconUrl, "绍兴特产黄酒 十年陈 糯米手工 冬酿花雕酒", "5支装", "￥256.30", "￥300.30"));

        // The adapter uses layout_shop_car_adapter for each row and reads testBeanList directly.
        shopCarAdapter = new ShopCarAdapter(R.layout.layout_shop_car_adapter, testBeanList);
        goodsListRecyclerView.setAdapter(shopCarAdapter);
    }
}
