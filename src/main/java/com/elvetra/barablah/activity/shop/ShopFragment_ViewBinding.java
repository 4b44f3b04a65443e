/*
 * Finds ShopFragment's six views by id inside the fragment's inflated view and assigns them to its
 * fields; unbind sets them back to null. There is only the (target, View) constructor because a
 * fragment has no window of its own. ShopFragment stores the Unbinder from ButterKnife.bind(this,
 * view) and calls unbind in onDestroyView. linearTimeLimitedPromotion is bound here, but
 * ShopFragment sets no listener on it.
 */
package com.elvetra.barablah.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.NoScrollGridView;

public class ShopFragment_ViewBinding implements Unbinder {
    private ShopFragment target;

    public ShopFragment_ViewBinding(ShopFragment target, View source) {
        this.target = target;

        // Throws if fragment_shop lacks the id or the view is not of the given class.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        target.gvShop = Utils.findRequiredViewAsType(source, R.id.gv_shop, "field 'gvShop'", NoScrollGridView.class);
        target.imageShopCar = Utils.findRequiredViewAsType(source, R.id.image_shopCar, "field 'imageShopCar'", ImageView.class);
        target.linearAllKinds = Utils.findRequiredViewAsType(source, R.id.linearAllKinds, "field 'linearAllKinds'", LinearLayout.class);
        target.linearTimeLimitedPromotion = Utils.findRequiredViewAsType(source, R.id.linearTimeLimitedPromotion, "field 'linearTimeLimitedPromotion'", LinearLayout.class);
        target.linearCreditExchange = Utils.findRequiredViewAsType(source, R.id.linearCreditExchange, "field 'linearCreditExchange'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShopFragment target = this.target;
        // Rejects a second unbind, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.gvShop = null;
        target.imageShopCar = null;
        target.linearAllKinds = null;
        target.linearTimeLimitedPromotion = null;
        target.linearCreditExchange = null;
    }
}
