/*
 * Shows an order that is paid and waiting to ship. onCreate binds the title bar and product list,
 * then initView sets up the title bar and inflates a header and footer, and initData fills the
 * list and the texts. initView must run before initData, because initData writes into the header
 * and footer text views that initView looks up. The product rows are a fixed in-memory list shown
 * through MakeSureOrderAdapter, and a refund button inside a row opens the refund-kind screen.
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

public class ToBeShippedOrderDetailActivity extends BaseActivity {
        @BindView(R.id.shippedOrderTitleBar)
        CommonTitleBar shippedOrderTitleBar;
    @BindView(R.id.productListRecyclerView)
    RecyclerView productListRecyclerView;

    /**
     * Rows handed to the adapter; filled once in initData and not changed afterwards.
     */
    private List<TestBean> testBeanList = new ArrayList<>();
    /**
     * Inflated with no parent, then handed to the adapter as header and footer; their child text
     * views are cached in the fields below.
     */
    private View orderDetailHeaderView,orderDetailFootView;
    private MakeSureOrderAdapter makeSureOrderAdapter;
    private TextView textOrderStateName,textOrderStateRemark,textShiFuKuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState) ;
        setContentView(R.layout.activity_to_be_shipped);
        // Must follow setContentView so the annotated fields resolve against this layout; initView
        // reads shippedOrderTitleBar and would fail if it were still null.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        View centerCustomView = shippedOrderTitleBar.getCenterCustomView();
        View leftCustomView = shippedOrderTitleBar.getLeftCustomView();
        TextView textLabel = centerCustomView.findViewById(R.id.textLabel);
        ImageView imageBack = leftCustomView.findViewById(R.id.image_back);
        textLabel.setText("订单详情");
        imageBack.setOnClickListener(v -> ActivityUtils.finishActivity(ToBeShippedOrderDetailActivity.class));
        orderDetailHeaderView=View.inflate(this, R.layout.order_detail_header_layout,null);
        orderDetailFootView=View.inflate(this, R.layout.done_deal_order_detail_footer_layout,null);
        textShiFuKuan=orderDetailFootView.findViewById(R.id.textShiFuKuan);
        textOrderStateName=orderDetailHeaderView.findViewById(R.id.textOrderStateName);
        textOrderStateRemark=orderDetailHeaderView.findViewById(R.id.textOrderStateRemark);
    }

    private void initData() {
        // Eight hard-coded entries; only the image address and the third value differ between
        // them.
        testBeanList.add(new TestBean("https://www.baidu.com/cache/icon/favicon.ico","晨光便利贴纸n次便签便条 粘性强记事小条","折扣促销","188.88","礼盒装","4",""));
        testBeanList.add(new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4",""));
        testBeanList.add(new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4",""));
        testBeanList.add(new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4",""));
        testBeanList.add(new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4",""));
        testBeanList.add(new TestBean("https://www.baidu.com/cache/icon/favicon.ico","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4",""));
        testBeanList.add(new TestBean("https://www.baidu.com/cache/icon/favicon.ico","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4",""));
        testBeanList.add(new TestBean("https://www.baidu.com/cache/icon/favicon.ico","晨光便利贴纸n次便签便条 粘性强记事小条","限时促销","188.88","礼盒装","4",""));
        textOrderStateName.setText("待发货");
        textOrderStateRemark.setText("付款完成，等待发货");
        makeSureOrderAdapter = new MakeSureOrderAdapter(R.layout.layout_make_sure_order, testBeanList);
        // Header and footer are set before the adapter is attached, so the order status comes
        // first and the paid total last.
        makeSureOrderAdapter.setHeaderView(orderDetailHeaderView);
        makeSureOrderAdapter.setFooterView(orderDetailFootView);
        makeSureOrderAdapter.bindToRecyclerView(productListRecyclerView);
        productListRecyclerView.setAdapter(makeSureOrderAdapter);
        // Only textApplyForRefund reacts, and the position is not passed on, so the refund screen
        // opens with no reference to the tapped row.
        makeSureOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.textApplyForRefund:
                    ActivityUtils.startActivity(ChooseRefundKindActivity.class);
                    break;
                default:break;
            }
        });
        // Two spans: each setForegroundColor colors the text appended just before it, so the label
        // is #333333 and the fixed amount is #F34F4F; create() writes the result into
        // textShiFuKuan.
        SpanUtils.with(textShiFuKuan)
                .append("实付款：")
                .setForegroundColor(ColorUtils.string2Int("#333333"))
                .append("￥442.87")
                .setForegroundColor(ColorUtils.string2Int("#F34F4F"))
                .create();
    }
    /**
     * This screen uses no presenter, so the base class gets null.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
