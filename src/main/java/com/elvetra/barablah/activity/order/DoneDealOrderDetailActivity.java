/*
 * Shows the detail of a completed order as one list: a header with the order state, rows from
 * TestBean items rendered by MakeSureOrderAdapter, and a footer with the amount paid. initView
 * inflates the header and footer and finds their text views. initData fills those views, builds
 * the adapter over testBeanList and attaches it, so initView must run first. The paid-amount line
 * gets two colours through SpanUtils.
 */
package com.elvetra.barablah.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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

public class DoneDealOrderDetailActivity extends BaseActivity {
    @BindView(R.id.toBePaidTitleBar)
    CommonTitleBar toBePaidTitleBar;
    @BindView(R.id.atOncePayContainer)
    ConstraintLayout atOncePayContainer;
    @BindView(R.id.productListRecyclerView)
    RecyclerView productListRecyclerView;
    /**
     * These three views live inside the header and footer inflated in initView, not in the
     * activity layout, so ButterKnife does not bind them.
     */
    private TextView textOrderStateName;
    private TextView textOrderStateRemark;
    private TextView textShiFuKuan;
    /**
     * Created with the activity so initData can append to it; the adapter is built over this same
     * list.
     */
    private List<TestBean> testBeanList = new ArrayList<>();
    private MakeSureOrderAdapter makeSureOrderAdapter;
    private View orderDetailFootView;
    private View orderDetailHeaderView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_deal_order_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        View centerView = toBePaidTitleBar.getCenterCustomView();
        View leftView = toBePaidTitleBar.getLeftCustomView();
        TextView textTitle = centerView.findViewById(R.id.textLabel);
        ImageView imageBack = leftView.findViewById(R.id.image_back);
        textTitle.setText("订单详情");
        imageBack.setOnClickListener(v -> ActivityUtils.finishActivity(DoneDealOrderDetailActivity.class));
        // Inflated with no parent, so neither view is part of any view tree until it is handed to
        // the adapter.
        orderDetailHeaderView = View.inflate(this, R.layout.order_detail_header_layout, null);
        orderDetailFootView = View.inflate(this, R.layout.done_deal_order_detail_footer_layout, null);
        // Looked up once here and kept as fields so initData can set their text.
        textShiFuKuan = orderDetailFootView.findViewById(R.id.textShiFuKuan);
        textOrderStateName = orderDetailHeaderView.findViewById(R.id.textOrderStateName);
        textOrderStateRemark = orderDetailHeaderView.findViewById(R.id.textOrderStateRemark);


    }

    private void initData() {

        // Adds eight fixed rows that share name, price and packing values and differ only in image
        // and promotion label.
        testBeanList.add(new TestBean("https://www.baidu.com/cache/icon/favicon.ico", "晨光便利贴纸n次便签便条 粘性强记事小条", "折扣促销", "188.88", "礼盒装", "4"));
        testBeanList.add(new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png", "晨光便利贴纸n次便签便条 粘性强记事小条", "限时促销", "188.88", "礼盒装", "4"));
        testBeanList.add(new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png", "晨光便利贴纸n次便签便条 粘性强记事小条", "限时促销", "188.88", "礼盒装", "4"));
        testBeanList.add(new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png", "晨光便利贴纸n次便签便条 粘性强记事小条", "限时促销", "188.88", "礼盒装", "4"));
        testBeanList.add(new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png", "晨光便利贴纸n次便签便条 粘性强记事小条", "限时促销", "188.88", "礼盒装", "4"));
        testBeanList.add(new TestBean("https://www.baidu.com/cache/icon/favicon.ico", "晨光便利贴纸n次便签便条 粘性强记事小条", "限时促销", "188.88", "礼盒装", "4"));
        testBeanList.add(new TestBean("https://www.baidu.com/cache/icon/favicon.ico", "晨光便利贴纸n次便签便条 粘性强记事小条", "限时促销", "188.88", "礼盒装", "4"));
        testBeanList.add(new TestBean("https://www.baidu.com/cache/icon/favicon.ico", "晨光便利贴纸n次便签便条 粘性强记事小条", "限时促销", "188.88", "礼盒装", "4"));
        textOrderStateName.setText("已成交");
        textOrderStateRemark.setText("订单完成");
        // The state texts above are filled, and the header and footer are set, before setAdapter
        // attaches everything to the list.
        makeSureOrderAdapter = new MakeSureOrderAdapter(R.layout.layout_make_sure_order, testBeanList);
        makeSureOrderAdapter.setHeaderView(orderDetailHeaderView);
        makeSureOrderAdapter.setFooterView(orderDetailFootView);
        productListRecyclerView.setAdapter(makeSureOrderAdapter);
        // Each setForegroundColor colours the segment appended just before it, so the label is
        // drawn in #333333 and the amount in #F34F4F. create() then writes the styled text into
        // textShiFuKuan.
        SpanUtils.with(textShiFuKuan)
                .append("实付款：")
                .setForegroundColor(ColorUtils.string2Int("#333333"))
                .append("￥442.87")
                .setForegroundColor(ColorUtils.string2Int("#F34F4F"))
                .create();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter backs this screen.
        return null;
    }
}
