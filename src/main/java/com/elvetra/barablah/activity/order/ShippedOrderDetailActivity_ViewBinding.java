/*
 * Connects the five @BindView fields of ShippedOrderDetailActivity to their views by id, and
 * clears them again in unbind. The one-argument constructor searches the activity's decor view,
 * and the two-argument one searches any root passed in. unbind may run only once per instance.
 */
package com.elvetra.barablah.activity.order;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ShippedOrderDetailActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private ShippedOrderDetailActivity target;


    public ShippedOrderDetailActivity_ViewBinding(ShippedOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShippedOrderDetailActivity_ViewBinding(ShippedOrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // source or the view has another type, so a layout that drops one of these ids breaks
        // onCreate at bind time.
        target.shippedOrderTitleBar = Utils.findRequiredViewAsType(source, R.id.shippedOrderTitleBar, "field 'shippedOrderTitleBar'", CommonTitleBar.class);
        target.atOncePayContainer = Utils.findRequiredViewAsType(source, R.id.atOncePayContainer, "field 'atOncePayContainer'", ConstraintLayout.class);
        target.productListRecyclerView = Utils.findRequiredViewAsType(source, R.id.productListRecyclerView, "field 'productListRecyclerView'", RecyclerView.class);
        target.btnMakeSureReceiveGoods = Utils.findRequiredViewAsType(source, R.id.btnMakeSureReceiveGoods, "field 'btnMakeSureReceiveGoods'", SuperTextView.class);
        target.textCheckLogistic = Utils.findRequiredViewAsType(source, R.id.textCheckLogistic, "field 'textCheckLogistic'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        ShippedOrderDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the fields, so a repeated call reaches the
        // exception above instead of running the clearing again.
        this.target = null;
        target.shippedOrderTitleBar = null;
        target.atOncePayContainer = null;
        target.productListRecyclerView = null;
        target.btnMakeSureReceiveGoods = null;
        target.textCheckLogistic = null;

    }


}
