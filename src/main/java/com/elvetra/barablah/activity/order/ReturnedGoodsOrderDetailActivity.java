/*
 * Shows the detail screen for one return or exchange order. onCreate inflates the layout and binds
 * the title bar plus the order, goods and refund views. It then sets the title text and back
 * action, and fills the proof-image list through a RefundProvImagesAdapter. The images come from
 * three TestBean entries built locally in initData.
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
import com.elvetra.barablah.R;
import com.elvetra.barablah.adapter.RefundProvImagesAdapter;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.TestBean;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/*
 * 退换货订单详情
 * */
public class ReturnedGoodsOrderDetailActivity extends BaseActivity {

    @BindView(R.id.applyForRefundTitleBar)
    CommonTitleBar applyForRefundTitleBar;
    @BindView(R.id.textOrderStateName)
    TextView textOrderStateName;
    @BindView(R.id.textOrderStateRemark)
    TextView textOrderStateRemark;
    @BindView(R.id.orderStateInfoContainer)
    ConstraintLayout orderStateInfoContainer;
    @BindView(R.id.imageGoods)
    ImageView imageGoods;
    @BindView(R.id.textGoodsNameShow)
    TextView textGoodsNameShow;
    @BindView(R.id.textIsPromotion)
    TextView textIsPromotion;
    @BindView(R.id.textPromotionPrice)
    TextView textPromotionPrice;
    @BindView(R.id.textGoodsPacking)
    TextView textGoodsPacking;
    @BindView(R.id.textGoodsNumber)
    TextView textGoodsNumber;
    @BindView(R.id.textGoodsPanDian)
    TextView textGoodsPanDian;
    @BindView(R.id.textRefundNo)
    TextView textRefundNo;
    @BindView(R.id.textRefundKind)
    TextView textRefundKind;
    @BindView(R.id.textRefundReason)
    TextView textRefundReason;
    @BindView(R.id.textRefundTime)
    TextView textRefundTime;
    @BindView(R.id.textRefundRemark)
    TextView textRefundRemark;
    @BindView(R.id.textRefundProve)
    TextView textRefundProve;
    @BindView(R.id.refundProveImagesRV)
    RecyclerView refundProveImagesRV;

    /**
     * Assigned once in initData. It holds the item layout id and the entry list for as long as the
     * screen exists.
     */
    private RefundProvImagesAdapter refundProvImagesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returned_goods);
        // Binding must come after setContentView and before initView and initData, since both read
        // the bound title bar and image list.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView(){
        //标题栏
        View applyForRefundCenterView=applyForRefundTitleBar.getCenterCustomView();
        View applyForRefundLeftView=applyForRefundTitleBar.getLeftCustomView();
        ImageView imageBack=applyForRefundLeftView.findViewById(R.id.image_back);
        TextView textLabel=applyForRefundCenterView.findViewById(R.id.textLabel);
        imageBack.setOnClickListener(view -> {
            // Closes the screen by class through ActivityUtils rather than calling finish() on
            // this instance.
            ActivityUtils.finishActivity(ReturnedGoodsOrderDetailActivity.class);
        });
        textLabel.setText("退换货订单详情");
    }

    private void initData(){
        // Local list: once it is handed to the adapter, this method keeps no other reference to
        // it. Two of its three entries use the same string.
        List<TestBean> testBeanList=new ArrayList<>();
        testBeanList.add(new TestBean("https://www.baidu.com/cache/icon/favicon.ico"));
        testBeanList.add(new TestBean("https://06imgmini.eastday.com/mobile/20191016/2019101609_a5a1b59275914fbb984df749a3ff3430_6469_wmk.png"));
        testBeanList.add(new TestBean("https://www.baidu.com/cache/icon/favicon.ico"));
        // Each entry is rendered with layout_refund_prov_images. The adapter takes the layout id
        // first and the list second.
        refundProvImagesAdapter=new RefundProvImagesAdapter(R.layout.layout_refund_prov_images,testBeanList);
        refundProveImagesRV.setAdapter(refundProvImagesAdapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so no presenter is supplied to BaseActivity.
        return null;
    }
}
