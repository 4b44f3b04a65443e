/*
 * Shows a screen built from the activity_recharge layout and passes the text 充值 to the base
 * class's topfinish. It returns null from createPresenter, so it has no presenter.
 */
package com.elvetra.barablah.activity.mine;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity {
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recharge);
    topfinish("充值");
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }
}
