/*
 * Shows an order-confirmation screen. After the layout is inflated and its views bound, initView
 * wires the title bar, the address row and the submit button, and initData fills the goods list
 * and the two price summaries. Tapping the address row opens ReceivingAddressActivity for a result
 * with request code 0. onActivityResult then reads the chosen address from the "detailAddress"
 * extra into textReceiveAddressName. The submit button opens MakeSurePayActivity without waiting
 * for a result, and testBeanList backs the goods list for the life of this activity.
 */
package com.elvetra.barablah.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.shop.MakeSurePayActivity;
import com.elvetra.barablah.adapter.MakeSureOrderAdapter;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.TestBean;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class MakeSureActivity extends BaseActivity {
    @BindView(R.id.makeSureTitleBar)
    CommonTitleBar makeSureTitleBar;
    @BindView(R.id.imageAddressLogo)
    ImageView imageAddressLogo;
    @BindView(R.id.addressContainer)
    ConstraintLayout addressContainer;
    @BindView(R.id.orderGoodsListRecyclerView)
    RecyclerView orderGoodsListRecyclerView;
    @BindView(R.id.divider)
    SuperTextView divider;
    @BindView(R.id.textMakeSureGoodsTotalPriceLabel)
    TextView textMakeSureGoodsTotalPriceLabel;
    @BindView(R.id.textMakeSureGoodsTotalPrice)
    TextView textMakeSureGoodsTotalPrice;
    @BindView(R.id.textMakeSureGoodsCarriageLabel)
    TextView textMakeSureGoodsCarriageLabel;
    @BindView(R.id.textMakeSureGoodsCarriage)
    TextView textMakeSureGoodsCarriage;
    @BindView(R.id.textMakeSureGoodsCouponLabel)
    TextView textMakeSureGoodsCouponLabel;
    @BindView(R.id.textMakeSureGoodsCoupon)
    TextView textMakeSureGoodsCoupon;
    @BindView(R.id.textAllOrderGoodsTotalPrice)
    TextView textAllOrderGoodsTotalPrice;
    @BindView(R.id.textSubmitOrder)
    SuperTextView textSubmitOrder;
    @BindView(R.id.textShiFuKuan)
    TextView textShiFuKuan;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.textReceiveAddressName)
    TextView textReceiveAddressName;
    @BindView(R.id.textRemarkLabel)
    TextView textRemarkLabel;
    private MakeSureOrderAdapter makeSureOrderAdapter;
    /**
     * Backs the goods list; it starts empty on each creation and is filled in initData before the
     * adapter is built over it.
     */
    private List<TestBean> testBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_sure);
        // Binding must follow setContentView, because the binding looks up each field's view in
        // the window's decor view and fails on any view that is not there yet.
        ButterKnife.bind(this);
        // initView and initData both use the bound fields, so they run only after binding.
        initView();
        initData();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen keeps its logic in the activity itself.
        return null;
    }

    private void initView() {
        // The title bar's custom center and left views have their own layouts, so the label and
        // back icon are found inside them rather than bound by annotation.
        View centerCustomView = makeSureTitleBar.getCenterCustomView();
        View leftCustomView = makeSureTitleBar.getLeftCustomView();
        TextView textLabel = centerCustomView.findViewById(R.id.textLabel);
        ImageView imageBack = leftCustomView.findViewById(R.id.image_back);

        textLabel.setText("确认订单");
        imageBack.setOnClickListener(v -> ActivityUtils.finishActivity(MakeSureActivity.this));
        // Request code 0 here must match the check in onActivityResult, which is where the picked
        // address comes back.
        addressContainer.setOnClickListener(v -> ActivityUtils.startActivityForResult(MakeSureActivity.this, ReceivingAddressActivity.class, 0));
        // Keeps the goods list from taking focus, which inside a nested scroll view can make the
        // page jump to the list when it is filled.
        orderGoodsListRecyclerView.setFocusable(false);

        textSubmitOrder.setOnClickListener(v -> {
            // Opens the payment screen; this activity is not finished, so it stays beneath it.
            ActivityUtils.startActivity(MakeSurePayActivity.class);
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 0 with RESULT_OK change the address; a cancelled pick,
        // such as leaving the address list with its back icon, keeps the current text.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                String detailAddress = data.getStringExtra("detailAddress");
                // If the extra is missing, the previous address text stays as it is.
                if (detailAddress != null) {
                    textReceiveAddressName.setText(detailAddress);
                }
            }
        }
    }

    private void initData() {
        // Eight entries are appended in this order, and the list shows them top to bottom in the
        // same order.
        TestBean testBean = new TestBean("https://www.baidu.com/cache/icon/favicon.ico"
                , "晨光便利贴纸n次便签便条 粘性强记事小条晨光便利贴纸n次便签便条 粘性强记事小条晨光便利贴纸n次便签便条 粘性强记事小条"
                , "折扣促销", "188.88", "礼盒装", "4");
        testBeanList.add(testBean);
        TestBean testBean2 = new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png"
                , "晨光便利贴纸n次便签便条 粘性强记事小条"
                , "限时促销", "188.88", "礼盒装", "4");
        testBeanList.add(testBean2);
        TestBean testBean3 = new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png"
                , "晨光便利贴纸n次便签便条 粘性强记事小条"
                , "限时促销", "188.88", "礼盒装", "4");
        testBeanList.add(testBean3);
        TestBean testBean4 = new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png"
                , "晨光便利贴纸n次便签便条 粘性强记事小条"
                , "限时促销", "188.88", "礼盒装", "4");
        testBeanList.add(testBean4);
        TestBean testBean5 = new TestBean("http://mini.eastday.com/indexStatic/image/gongyi.png"
                , "晨光便利贴纸n次便签便条 粘性强记事小条"
                , "限时促销", "188.88", "礼盒装", "4");
        testBeanList.add(testBean5);
        TestBean testBean6 = new TestBean("https://www.baidu.com/cache/icon/favicon.ico"
                , "晨光便利贴纸n次便签便条 粘性强记事小条"
                , "限时促销", "188.88", "礼盒装", "4");
        testBeanList.add(testBean6);
        TestBean testBean7 = new TestBean("https://www.baidu.com/cache/icon/favicon.ico"
                , "晨光便利贴纸n次便签便条 粘性强记事小条"
                , "限时促销", "188.88", "礼盒装", "4");
        testBeanList.add(testBean7);
        TestBean testBean8 = new TestBean("https://www.baidu.com/cache/icon/favicon.ico"
                , "晨光便利贴纸n次便签便条 粘性强记事小条"
                , "限时促销", "188.88", "礼盒装", "4");
        testBeanList.add(testBean8);


        // The adapter draws each entry with layout_make_sure_order.
        makeSureOrderAdapter = new MakeSureOrderAdapter(R.layout.layout_make_sure_order, testBeanList);
        orderGoodsListRecyclerView.setAdapter(makeSureOrderAdapter);


        // Each setForegroundColor colours the text appended just before it, so the label is drawn
        // in #333333 and the amount in #F34F4F; create() then puts the combined text on the view.
        SpanUtils.with(textAllOrderGoodsTotalPrice).append("(含运费)合计：")
                .setForegroundColor(ColorUtils.string2Int("#333333"))
                .append("￥142.87")
                .setForegroundColor(ColorUtils.string2Int("#F34F4F"))
                .create();

        // Same two-colour pattern for the amount to pay: label first, then the figure.
        SpanUtils.with(textShiFuKuan).append("实付款：")
                .setForegroundColor(ColorUtils.string2Int("#333333"))
                .append("￥442.87")
                .setForegroundColor(ColorUtils.string2Int("#F34F4F"))
                .create();

    }

}
