/*
 * Shows the detail screen for an order in the shipped state: a title bar with a back button, a
 * product list with a header holding the order state and a footer holding the amount paid, and a
 * button that opens the logistics screen. onCreate sets the layout, binds the annotated views,
 * then runs initView before initData, because initData writes into the header and footer views
 * that initView inflates and looks up. The list rows, state texts and amount all come from fixed
 * values written in initData.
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
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.adapter.MakeSureOrderAdapter;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.TestBean;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:已发货订单详情
 */
public class ShippedOrderDetailActivity extends BaseActivity {

    /**
     * The centre and left custom views of this bar hold the page title and back icon that initView
     * looks up.
     */
    @BindView(R.id.shippedOrderTitleBar)CommonTitleBar shippedOrderTitleBar;//导航栏
    @BindView(R.id.atOncePayContainer)ConstraintLayout atOncePayContainer;//底部容器
    @BindView(R.id.productListRecyclerView)RecyclerView productListRecyclerView;//商品列表
    @BindView(R.id.btnMakeSureReceiveGoods)SuperTextView btnMakeSureReceiveGoods;//确定收货按钮
    @BindView(R.id.textCheckLogistic)SuperTextView textCheckLogistic;//查看物流按钮

    private MakeSureOrderAdapter makeSureOrderAdapter;
    /**
     * Inflated with no parent in initView and handed to the adapter as its header;
     * textOrderStateName and textOrderStateRemark are found inside it.
     */
    private View orderDetailHeaderView;
    private View orderDetailFootView;
    private TextView textOrderStateName;//订单状态
    private TextView textOrderStateRemark;//倒计时时间或状态
    private TextView textShiFuKuan;


    /**
     * Backs the adapter; initData appends to it, so calling initData twice would show every row
     * twice.
     */
    private List<TestBean> testBeanList=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because binding looks up the annotated
        // ids in the window's decor view; a missing layout would make the bind fail.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipped_order_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // Both custom views are used without a null check, so the title bar layout must supply a
        // centre view containing textLabel and a left view containing image_back, or the calls
        // below throw NullPointerException.
        View centerCustomView = shippedOrderTitleBar.getCenterCustomView();
        View leftCustomView = shippedOrderTitleBar.getLeftCustomView();
        TextView textLabel = centerCustomView.findViewById(R.id.textLabel);
        ImageView imageBack = leftCustomView.findViewById(R.id.image_back);


        textLabel.setText("订单详情");
        imageBack.setOnClickListener(v -> ActivityUtils.finishActivity(ShippedOrderDetailActivity.class));

        // A null parent gives detached views that the adapter can attach later; their child
        // TextViews are looked up right away so initData can fill them.
        orderDetailHeaderView = View.inflate(this, R.layout.order_detail_header_layout, null);
        orderDetailFootView = View.inflate(this, R.layout.done_deal_order_detail_footer_layout, null);

        textShiFuKuan = orderDetailFootView.findViewById(R.id.textShiFuKuan);
        textOrderStateName = orderDetailHeaderView.findViewById(R.id.textOrderStateName);
        textOrderStateRemark = orderDetailHeaderView.findViewById(R.id.textOrderStateRemark);

        // Opens CheckLogisticActivity with no extras, so that screen gets no order data from here.
        textCheckLogistic.setOnClickListener(v -> ActivityUtils.startActivity(CheckLogisticActivity.class));
    }

    private void initData() {

        // Eight fixed rows are appended; each TestBean takes six strings, with an image URL first.
        testBeanList.add(new TestBean("https://www.baidu.com/cache/icon/favicon.ico","晨光便利贴纸n次便签便条 粘性强记事小条","折扣促销","188.88","礼盒装","4"));
        testBeanList.add(new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4"));
        testBeanList.add(new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4"));
        testBeanList.add(new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4"));
        testBeanList.add(new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4"));

        testBeanList.add(new TestBean("https://www.baidu.com/cache/icon/favicon.ico","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4"));
        testBeanList.add(new TestBean("https://www.baidu.com/cache/icon/favicon.ico","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4"));
        testBeanList.add(new TestBean("https://www.baidu.com/cache/icon/favicon.ico","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4"));


        textOrderStateName.setText("已发货");
        textOrderStateRemark.setText("还剩6天3时自动确认收货");
        // The adapter takes the list itself and inflates R.layout.layout_make_sure_order for each
        // row.
        makeSureOrderAdapter = new MakeSureOrderAdapter(R.layout.layout_make_sure_order, testBeanList);

        // The header and footer from initView are handed to the adapter, putting the order state
        // above the rows and the paid amount below them.
        makeSureOrderAdapter.setHeaderView(orderDetailHeaderView);
        makeSureOrderAdapter.setFooterView(orderDetailFootView);
        productListRecyclerView.setAdapter(makeSureOrderAdapter);

        // Each setForegroundColor applies to the text appended just before it, so the label and
        // the amount get separate colours, and create() writes the result into textShiFuKuan. The
        // amount is a literal and does not change when testBeanList changes.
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
