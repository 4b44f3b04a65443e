/*
 * Presents a refund-kind choice for one goods item. ButterKnife fills the annotated view fields,
 * initView wires the title bar and click handlers, and initData loads the goods image. The bound
 * fields stay null until ButterKnife.bind runs in onCreate, so both init methods depend on that
 * order. Tapping the refund container opens ApplyForRefundActivity, and the back icon finishes
 * activities of this class.
 */
package com.elvetra.barablah.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ChooseRefundKindActivity extends BaseActivity {
    @BindView(R.id.applyForRefundKindTitleBar)
    CommonTitleBar applyForRefundKindTitleBar;
    @BindView(R.id.textGoodsImage)
    SuperTextView textGoodsImage;
    @BindView(R.id.textGoodsNameShow)
    TextView textGoodsNameShow;
    @BindView(R.id.textGoodsIsPromotion)
    TextView textGoodsIsPromotion;
    @BindView(R.id.textPromotionPrice)
    TextView textPromotionPrice;
    @BindView(R.id.textGoodsPacking)
    TextView textGoodsPacking;
    @BindView(R.id.imageRefundLogo)
    ImageView imageRefundLogo;
    @BindView(R.id.textRefundTitle)
    TextView textRefundTitle;
    @BindView(R.id.textRefundContent)
    TextView textRefundContent;
    @BindView(R.id.relativeRefundContainer)
    RelativeLayout relativeRefundContainer;
    @BindView(R.id.imageRefundGoodsLogo)
    ImageView imageRefundGoodsLogo;
    @BindView(R.id.textRefundGoodsTitle)
    TextView textRefundGoodsTitle;
    @BindView(R.id.textRefundGoodsContent)
    TextView textRefundGoodsContent;
    @BindView(R.id.relativeRefundGoodsContainer)
    RelativeLayout relativeRefundGoodsContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because bind searches the window's view tree and
        // fails on any missing required view.
        setContentView(R.layout.activity_choose_refund_kind);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        TextView textTitle;
        ImageView imageBack;
        // Both custom views come from the title bar's configuration in the layout; if either is
        // absent, the findViewById calls below throw a NullPointerException.
        View centerView = applyForRefundKindTitleBar.getCenterCustomView();
        View leftView = applyForRefundKindTitleBar.getLeftCustomView();
        imageBack = leftView.findViewById(R.id.image_back);
        textTitle = centerView.findViewById(R.id.textLabel);
        imageBack.setOnClickListener(v -> ActivityUtils.finishActivity(ChooseRefundKindActivity.class));
        textTitle.setText("选择退款类型");
        // Starts ApplyForRefundActivity with no extras, so it receives no data about the goods
        // shown here.
        relativeRefundContainer.setOnClickListener(v -> ActivityUtils.startActivity(ApplyForRefundActivity.class));
    }

    private void initData() {
        textGoodsImage.setUrlImage("http://mini.eastday.com/indexStatic/image/gongyi.png");
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter backs this screen.
        return null;
    }
}
