/*
 * Shows an add-address screen that sets its title bar's text and makes the back image close the
 * activity.
 */
package com.elvetra.barablah.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.addAddressTitleBar)
    CommonTitleBar addAddressTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Binding must follow setContentView, since the fields are found in the window's view
        // tree.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * The title bar's custom center and left views must contain textLabel and image_back, or
     * findViewById returns null and the calls below throw.
     */
    private void initView() {
        /**
         * 设置title属性
         * */
        View viewCenter = addAddressTitleBar.getCenterCustomView();
        View viewLeft = addAddressTitleBar.getLeftCustomView();
        TextView textLabel = viewCenter.findViewById(R.id.textLabel);
        ImageView imageLeft = viewLeft.findViewById(R.id.image_back);
        textLabel.setText("添加地址");
        /**
         * 点击返回
         * */
        imageLeft.setOnClickListener(v -> ActivityUtils.finishActivity(AddAddressActivity.class));
    }

    private void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
