/*
 * Assigns each of the refund activity's fourteen bound fields from its layout by id and type, and
 * clears the same fourteen fields on unbind.
 */
package com.elvetra.barablah.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.custom_widget.RoundLinearLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ApplyForRefundActivity_ViewBinding implements Unbinder {
  private ApplyForRefundActivity target;

  public ApplyForRefundActivity_ViewBinding(ApplyForRefundActivity target) {
    // Uses the window's decor view, so it works only after setContentView, which is why onCreate
    // calls that before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Only target is kept for unbind; the source view is used just for the lookups below.
   */
  public ApplyForRefundActivity_ViewBinding(ApplyForRefundActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of a different type throws with a message
    // naming the field, so the layout must hold all fourteen views, including the product-summary
    // ones.
    target.applyForRefundTitleBar = Utils.findRequiredViewAsType(source, R.id.applyForRefundTitleBar, "field 'applyForRefundTitleBar'", CommonTitleBar.class);
    target.textGoodsImage = Utils.findRequiredViewAsType(source, R.id.textGoodsImage, "field 'textGoodsImage'", SuperTextView.class);
    target.textGoodsNameShow = Utils.findRequiredViewAsType(source, R.id.textGoodsNameShow, "field 'textGoodsNameShow'", TextView.class);
    target.textGoodsIsPromotion = Utils.findRequiredViewAsType(source, R.id.textGoodsIsPromotion, "field 'textGoodsIsPromotion'", TextView.class);
    target.textPromotionPrice = Utils.findRequiredViewAsType(source, R.id.textPromotionPrice, "field 'textPromotionPrice'", TextView.class);
    target.textGoodsPacking = Utils.findRequiredViewAsType(source, R.id.textGoodsPacking, "field 'textGoodsPacking'", TextView.class);
    target.linearItem = Utils.findRequiredViewAsType(source, R.id.linearItem, "field 'linearItem'", LinearLayoutCompat.class);
    target.textVoucherLabel = Utils.findRequiredViewAsType(source, R.id.textVoucherLabel, "field 'textVoucherLabel'", TextView.class);
    // The add tiles are looked up as RoundLinearLayout, the activity's custom widget type, so the
    // layout must declare them with that class.
    target.linearImages = Utils.findRequiredViewAsType(source, R.id.linearImages, "field 'linearImages'", RoundLinearLayout.class);
    target.imageProv1 = Utils.findRequiredViewAsType(source, R.id.imageProv1, "field 'imageProv1'", ImageView.class);
    target.imageProv2 = Utils.findRequiredViewAsType(source, R.id.imageProv2, "field 'imageProv2'", ImageView.class);
    target.imageProv3 = Utils.findRequiredViewAsType(source, R.id.imageProv3, "field 'imageProv3'", ImageView.class);
    target.linearImages1 = Utils.findRequiredViewAsType(source, R.id.linearImages1, "field 'linearImages1'", RoundLinearLayout.class);
    target.linearImages2 = Utils.findRequiredViewAsType(source, R.id.linearImages2, "field 'linearImages2'", RoundLinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyForRefundActivity target = this.target;
    // Guards against a second unbind; target is nulled before the fields, so the body cannot run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer holds its views after unbinding.
    target.applyForRefundTitleBar = null;
    target.textGoodsImage = null;
    target.textGoodsNameShow = null;
    target.textGoodsIsPromotion = null;
    target.textPromotionPrice = null;
    target.textGoodsPacking = null;
    target.linearItem = null;
    target.textVoucherLabel = null;
    target.linearImages = null;
    target.imageProv1 = null;
    target.imageProv2 = null;
    target.imageProv3 = null;
    target.linearImages1 = null;
    target.linearImages2 = null;
  }
}
