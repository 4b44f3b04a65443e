/*
 * Finds the six views ShopCarActivity needs by id and assigns them to its fields; unbind sets them
 * back to null and can run only once. The one-argument constructor searches the window decor view.
 * ShopCarActivity calls ButterKnife.bind(this) but keeps no Unbinder, so nothing in the shown code
 * calls unbind.
 */
package com.elvetra.barablah.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ShopCarActivity_ViewBinding implements Unbinder {
    private ShopCarActivity target;

    /**
     * Uses the decor view as the search root, so the activity's content must already be set.
     */
    public ShopCarActivity_ViewBinding(ShopCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopCarActivity_ViewBinding(ShopCarActivity target, View source) {
        this.target = target;

        // Each lookup throws if activity_shop_car lacks the id or the view is not of the given
        // class.
        target.shopCarTitleBar = Utils.findRequiredViewAsType(source, R.id.shopCarTitleBar, "field 'shopCarTitleBar'", CommonTitleBar.class);
        target.goodsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodsListRecyclerView, "field 'goodsListRecyclerView'", RecyclerView.class);
        target.radioAllChoose = Utils.findRequiredViewAsType(source, R.id.radio_allChoose, "field 'radioAllChoose'", CheckBox.class);
        target.textAllChooseLabel = Utils.findRequiredViewAsType(source, R.id.text_allChooseLabel, "field 'textAllChooseLabel'", TextView.class);
        target.textCompute = Utils.findRequiredViewAsType(source, R.id.text_compute, "field 'textCompute'", SuperTextView.class);
        target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_totalPrice, "field 'textTotalPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopCarActivity target = this.target;
        // A second call throws here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopCarTitleBar = null;
        target.goodsListRecyclerView = null;
        target.radioAllChoose = null;
        target.textAllChooseLabel = null;
        target.textCompute = null;
        target.textTotalPrice = null;
    }
}
