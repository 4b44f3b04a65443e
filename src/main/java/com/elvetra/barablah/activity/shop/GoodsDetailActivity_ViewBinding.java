/*
 * Binds and unbinds GoodsDetailActivity's view fields. The constructor looks up each id under a
 * source view and assigns the result to the matching field, and unbind nulls every field so the
 * activity stops referencing the views. Each lookup is required, so a missing id or a view of the
 * wrong type fails the constructor with the field name in the message.
 */
package com.elvetra.barablah.activity.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.stx.xhb.xbanner.XBanner;
import com.elvetra.barablah.R;
import com.elvetra.barablah.custom_widget.SnappingStepper;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as used up.
   */
  private GoodsDetailActivity target;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole content hierarchy.
    // This constructor must run after setContentView, or the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view cannot be cast to the given class.
    target.goodsDetailTitleBar = Utils.findRequiredViewAsType(source, R.id.goodsDetailTitleBar, "field 'goodsDetailTitleBar'", CommonTitleBar.class);
    target.goodsDetailBanner = Utils.findRequiredViewAsType(source, R.id.goodsDetailBanner, "field 'goodsDetailBanner'", XBanner.class);
    target.textGoodsDetailName = Utils.findRequiredViewAsType(source, R.id.text_goodsDetailName, "field 'textGoodsDetailName'", TextView.class);
    target.textCouponPrice = Utils.findRequiredViewAsType(source, R.id.text_couponPrice, "field 'textCouponPrice'", TextView.class);
    target.textYuanJia = Utils.findRequiredViewAsType(source, R.id.text_yuanJia, "field 'textYuanJia'", TextView.class);
    target.textCarriage = Utils.findRequiredViewAsType(source, R.id.text_carriage, "field 'textCarriage'", TextView.class);
    target.textHasSaleNumber = Utils.findRequiredViewAsType(source, R.id.text_hasSaleNumber, "field 'textHasSaleNumber'", TextView.class);
    target.textStock = Utils.findRequiredViewAsType(source, R.id.text_Stock, "field 'textStock'", TextView.class);
    // A plain View field needs no cast, so the untyped lookup is used.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.textGoodsProLabel = Utils.findRequiredViewAsType(source, R.id.textGoodsProLabel, "field 'textGoodsProLabel'", TextView.class);
    target.imageShowOrHideGoodsPro = Utils.findRequiredViewAsType(source, R.id.imageShowOrHideGoodsPro, "field 'imageShowOrHideGoodsPro'", ImageView.class);
    target.linearGoodsPro = Utils.findRequiredViewAsType(source, R.id.linearGoodsPro, "field 'linearGoodsPro'", LinearLayout.class);
    target.textGoodsDetailLabel = Utils.findRequiredViewAsType(source, R.id.text_goodsDetailLabel, "field 'textGoodsDetailLabel'", TextView.class);
    target.goodsDetailWebView = Utils.findRequiredViewAsType(source, R.id.goodsDetailWebView, "field 'goodsDetailWebView'", WebView.class);
    target.radioColorOptionOne = Utils.findRequiredViewAsType(source, R.id.radio_colorOptionOne, "field 'radioColorOptionOne'", RadioButton.class);
    target.radioColorOptionTwo = Utils.findRequiredViewAsType(source, R.id.radio_colorOptionTwo, "field 'radioColorOptionTwo'", RadioButton.class);
    target.radioPropertyOptionOne = Utils.findRequiredViewAsType(source, R.id.radio_propertyOptionOne, "field 'radioPropertyOptionOne'", RadioButton.class);
    target.radioPropertyOptionTwo = Utils.findRequiredViewAsType(source, R.id.radio_propertyOptionTwo, "field 'radioPropertyOptionTwo'", RadioButton.class);
    target.goodsDetailAmountView = Utils.findRequiredViewAsType(source, R.id.goodsDetailAmountView, "field 'goodsDetailAmountView'", SnappingStepper.class);
    target.textAtOnceBuy = Utils.findRequiredViewAsType(source, R.id.textAtOnceBuy, "field 'textAtOnceBuy'", SuperTextView.class);
    target.textJoinShopCar = Utils.findRequiredViewAsType(source, R.id.textJoinShopCar, "field 'textJoinShopCar'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above catch repeated calls.
    this.target = null;

    // After this, any use of these fields in the activity throws NullPointerException.
    target.goodsDetailTitleBar = null;
    target.goodsDetailBanner = null;
    target.textGoodsDetailName = null;
    target.textCouponPrice = null;
    target.textYuanJia = null;
    target.textCarriage = null;
    target.textHasSaleNumber = null;
    target.textStock = null;
    target.viewBg = null;
    target.textGoodsProLabel = null;
    target.imageShowOrHideGoodsPro = null;
    target.linearGoodsPro = null;
    target.textGoodsDetailLabel = null;
    target.goodsDetailWebView = null;
    target.radioColorOptionOne = null;
    target.radioColorOptionTwo = null;
    target.radioPropertyOptionOne = null;
    target.radioPropertyOptionTwo = null;
    target.goodsDetailAmountView = null;
    target.textAtOnceBuy = null;
    target.textJoinShopCar = null;
  }
}
