/*
 * Shows a fixed "支付成功" result under a titled toolbar. The finish button just closes the page, and
 * nothing is read from the intent.
 */
package com.elvetra.barablah.activity.shop;

import android.os.Bundle;
import android.widget.TextView;

import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;

/**
 * 支付结果页：服务器确认下单成功或微信回调支付成功后打开，调用方不传参数
 */
public class PaySuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        setToolBar("支付结果", "");
        TextView textPayResult = findViewById(R.id.textPayResult);
        TextView textPayFinish = findViewById(R.id.textPayFinish);
        textPayResult.setText("支付成功");
        // finish() returns to whatever screen lies below in the back stack.
        textPayFinish.setOnClickListener(v -> finish());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
