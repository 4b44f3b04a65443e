/*
 * Shows the detail screen for an order awaiting payment. It is built like the shipped-order
 * screen, but only the title bar and product list are bound and the footer uses its own layout.
 * onCreate sets the layout and binds the views, then runs initView, which inflates the header and
 * footer and finds textShiFuKuan. After that, initData fills the list, hands the header and footer
 * to the adapter and styles the paid-amount text.
 */
package com.elvetra.barablah.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.elvetra.barablah.R;
import com.elvetra.barablah.adapter.MakeSureOrderAdapter;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.TestBean;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:待付款订单详情
 */
public class ToBePaidOrderDetailActivity extends BaseActivity {

    @BindView(R.id.toBePaidTitleBar)
    CommonTitleBar toBePaidTitleBar;
    @BindView(R.id.productListRecyclerView)
    RecyclerView productListRecyclerView;

    private MakeSureOrderAdapter makeSureOrderAdapter;
    /**
     * Inflated from the same order_detail_header_layout as the shipped screen, but nothing here
     * writes an order state into it, so it shows whatever text the layout declares.
     */
    private View orderDetailHeaderView;
    private View orderDetailFootView;
    /**
     * Found in the footer by initView and written by initData; it is null until initView has run.
     */
    private TextView textShiFuKuan;


    private List<TestBean> testBeanList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and initView must run before initData,
        // which uses the header, footer and textShiFuKuan that initView stores.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_be_paid_order_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        View centerCustomView = toBePaidTitleBar.getCenterCustomView();
        View leftCustomView = toBePaidTitleBar.getLeftCustomView();
        TextView textLabel = centerCustomView.findViewById(R.id.textLabel);
        ImageView imageBack = leftCustomView.findViewById(R.id.image_back);

        textLabel.setText("订单详情");
        // The back icon finishes this activity through ActivityUtils, matched by class.
        imageBack.setOnClickListener(v -> ActivityUtils.finishActivity(ToBePaidOrderDetailActivity.class));

        orderDetailHeaderView = View.inflate(this, R.layout.order_detail_header_layout, null);
        // to_be_paid_order_detail_footer_layout must contain textShiFuKuan; otherwise the lookup
        // returns null and the SpanUtils call in initData fails.
        orderDetailFootView = View.inflate(this, R.layout.to_be_paid_order_detail_footer_layout, null);
        textShiFuKuan = orderDetailFootView.findViewById(R.id.textShiFuKuan);
    }

    private void initData() {

        // Eight fixed rows are appended in display order; each TestBean takes six strings, with an
        // image URL first.
        testBeanList.add(new TestBean("https://www.baidu.com/cache/icon/favicon.ico","晨光便利贴纸n次便签便条 粘性强记事小条","折扣促销","188.88","礼盒装","4"));
        testBeanList.add(new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4"));
        testBeanList.add(new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4"));
        testBeanList.add(new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4"));
        testBeanList.add(new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4"));

        testBeanList.add(new TestBean("https://www.baidu.com/cache/icon/favicon.ico","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4"));
        testBeanList.add(new TestBean("https://www.baidu.com/cache/icon/favicon.ico","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4"));
        testBeanList.add(new TestBean("https://www.baidu.com/cache/icon/favicon.ico","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4"));


        // The adapter takes the list itself and inflates R.layout.layout_make_sure_order for each
        // row.
        makeSureOrderAdapter = new MakeSureOrderAdapter(R.layout.layout_make_sure_order, testBeanList);

        makeSureOrderAdapter.setHeaderView(orderDetailHeaderView);
        makeSureOrderAdapter.setFooterView(orderDetailFootView);
        productListRecyclerView.setAdapter(makeSureOrderAdapter);

        // Each colour applies to the text appended just before it; create() writes the styled text
        // into textShiFuKuan. The amount is a literal, not a sum over the rows.
        SpanUtils.with(textShiFuKuan)
                .append("实付款：").setForegroundColor(ColorUtils.string2Int("#333333"))
                .append("￥442.87").setForegroundColor(ColorUtils.string2Int("#F34F4F"))
                .create();


    }

    /**
     * Returns null, so this activity gives BaseActivity no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
