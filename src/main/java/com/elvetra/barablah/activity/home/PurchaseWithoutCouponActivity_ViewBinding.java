/*
 * Finds the pay button, the Alipay and WeChat Pay check boxes, the title, the final price text and
 * rl_pay in the activity's view tree and assigns them to the activity's fields. unbind nulls them
 * all and rejects a second call by checking whether target is already null.
 */
package com.elvetra.barablah.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.SmoothCheckBox;

public class PurchaseWithoutCouponActivity_ViewBinding implements Unbinder {
  private PurchaseWithoutCouponActivity target;

  @UiThread
  public PurchaseWithoutCouponActivity_ViewBinding(PurchaseWithoutCouponActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseWithoutCouponActivity_ViewBinding(PurchaseWithoutCouponActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, throws at construction
    // with the field name in the message.
    target.textAtOncePay = Utils.findRequiredViewAsType(source, R.id.textAtOncePay, "field 'textAtOncePay'", SuperTextView.class);
    target.aliPayCheckBox = Utils.findRequiredViewAsType(source, R.id.aliPayCheckBox, "field 'aliPayCheckBox'", SmoothCheckBox.class);
    target.weChatPayCheckBox = Utils.findRequiredViewAsType(source, R.id.weChatPayCheckBox, "field 'weChatPayCheckBox'", SmoothCheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field tvfinalPrice is bound to the id text_final_price, so a rename on either side must
    // keep this mapping.
    target.tvfinalPrice = Utils.findRequiredViewAsType(source, R.id.text_final_price, "field 'tvfinalPrice'", TextView.class);
    target.rl_pay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be cleared after this binding forgets the activity.
    PurchaseWithoutCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAtOncePay = null;
    target.aliPayCheckBox = null;
    target.weChatPayCheckBox = null;
    target.tvTitle = null;
    target.tvfinalPrice = null;
    target.rl_pay = null;
  }
}
