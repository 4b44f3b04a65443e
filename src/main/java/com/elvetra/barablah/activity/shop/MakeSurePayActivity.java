/*
 * Shows a payment confirmation screen with nothing but a title bar: after the layout is set and
 * ButterKnife binds the bar, initView labels its center view and makes its back image close the
 * activity. No presenter is created and initData is empty, so the screen loads no data.
 */
package com.elvetra.barablah.activity.shop;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MakeSurePayActivity extends BaseActivity {
    @BindView(R.id.makeSurePayTitleBar)
    CommonTitleBar makeSurePayTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_sure_pay);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
    }

    private void initView() {
        // Both lookups need the title bar's custom left and center views to contain image_back and
        // textLabel, and ButterKnife.bind must already have run, or makeSurePayTitleBar is still
        // null.
        ImageView imageBack = makeSurePayTitleBar.getLeftCustomView().findViewById(R.id.image_back);
        TextView textView = makeSurePayTitleBar.getCenterCustomView().findViewById(R.id.textLabel);
        textView.setText("确认支付");
        imageBack.setOnClickListener(view -> ActivityUtils.finishActivity(this));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
