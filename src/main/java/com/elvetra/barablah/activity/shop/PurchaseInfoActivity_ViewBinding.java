/*
 * Looks up each view a PurchaseInfoActivity needs by resource id and stores it in the activity's
 * matching field, then sets those fields back to null on unbind. The one-argument constructor
 * searches the activity's window decor view and passes it to the two-argument constructor, which
 * does the lookups. unbind can run only once: it drops the target reference first, so a second
 * call finds null and throws.
 */
package com.elvetra.barablah.activity.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.SmoothCheckBox;

public class PurchaseInfoActivity_ViewBinding implements Unbinder {
    private PurchaseInfoActivity target;

    /**
     * Searches the whole window, so this must run after the activity's content view is set;
     * otherwise the required lookups below fail.
     */
    public PurchaseInfoActivity_ViewBinding(PurchaseInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PurchaseInfoActivity_ViewBinding(PurchaseInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class, and puts the quoted field name in the error message.
        target.textVipCouponTip = Utils.findRequiredViewAsType(source, R.id.textVipCouponTip, "field 'textVipCouponTip'", TextView.class);
        target.textAtOncePay = Utils.findRequiredViewAsType(source, R.id.textAtOncePay, "field 'textAtOncePay'", SuperTextView.class);
        target.aliPayCheckBox = Utils.findRequiredViewAsType(source, R.id.aliPayCheckBox, "field 'aliPayCheckBox'", SmoothCheckBox.class);
        target.weChatPayCheckBox = Utils.findRequiredViewAsType(source, R.id.weChatPayCheckBox, "field 'weChatPayCheckBox'", SmoothCheckBox.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrive = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'tvPrive'", TextView.class);
        target.tvMinus = Utils.findRequiredViewAsType(source, R.id.text_minus, "field 'tvMinus'", TextView.class);
        target.tvfinalPrice = Utils.findRequiredViewAsType(source, R.id.text_final_price, "field 'tvfinalPrice'", TextView.class);
        target.spinnerCoupon = Utils.findRequiredViewAsType(source, R.id.spinner_coupon, "field 'spinnerCoupon'", Spinner.class);
        target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
        target.textPayWayLabel = Utils.findRequiredViewAsType(source, R.id.textPayWayLabel, "field 'textPayWayLabel'", TextView.class);
        // Uses plain findRequiredView, so the view is not cast or type-checked; the field gets a
        // plain View.
        target.view_e8e8e8_8dp = Utils.findRequiredView(source, R.id.view_e8e8e8_8dp, "field 'view_e8e8e8_8dp'");
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the views can still be nulled
        // after this binding lets go of the activity.
        PurchaseInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textVipCouponTip = null;
        target.textAtOncePay = null;
        target.aliPayCheckBox = null;
        target.weChatPayCheckBox = null;
        target.tvTitle = null;
        target.tvPrive = null;
        target.tvMinus = null;
        target.tvfinalPrice = null;
        target.spinnerCoupon = null;
        target.ll_pay = null;
        target.textPayWayLabel = null;
        target.view_e8e8e8_8dp = null;
    }
}
