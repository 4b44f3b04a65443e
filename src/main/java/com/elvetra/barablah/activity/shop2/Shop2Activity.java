/*
 * Hosts ShopFragment in a container under a titled toolbar.
 */
package com.elvetra.barablah.activity.shop2;

import android.os.Bundle;

import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.shop.ShopFragment;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;

/**
 * 文创宝盒：首页底部第 4 个标签打开的商城页，内容是 ShopFragment（广告、购物车、全部分类、积分兑换）
 */
public class Shop2Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop2);
        setToolBar("文创宝盒", "");
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the one already added, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.shop2Container, new ShopFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
