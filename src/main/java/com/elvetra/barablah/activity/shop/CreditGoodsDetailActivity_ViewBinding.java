/*
 * Connects CreditGoodsDetailActivity's @BindView fields to views in its layout, and clears them
 * again later. The one-argument constructor uses the window's decor view as the search root and
 * passes it to the two-argument constructor, which looks up each id and assigns the typed field.
 * unbind nulls the same fields and may run only once. ButterKnife.bind(this) in onCreate creates
 * this binding, so it must come after setContentView for the ids to exist.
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

public class CreditGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private CreditGoodsDetailActivity target;

  public CreditGoodsDetailActivity_ViewBinding(CreditGoodsDetailActivity target) {
    // With the decor view as the root, any view in the window can be found, including the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CreditGoodsDetailActivity_ViewBinding(CreditGoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted string names the field in that error message.
    target.creditGoodsDetailBanner = Utils.findRequiredViewAsType(source, R.id.creditGoodsDetailBanner, "field 'creditGoodsDetailBanner'", XBanner.class);
    target.goodsDetailWebView = Utils.findRequiredViewAsType(source, R.id.goodsDetailWebView, "field 'goodsDetailWebView'", WebView.class);
    target.textGoodsDetailName = Utils.findRequiredViewAsType(source, R.id.text_goodsDetailName, "field 'textGoodsDetailName'", TextView.class);
    target.textCouponPrice = Utils.findRequiredViewAsType(source, R.id.text_couponPrice, "field 'textCouponPrice'", TextView.class);
    target.textGoodsStock = Utils.findRequiredViewAsType(source, R.id.textGoodsStock, "field 'textGoodsStock'", TextView.class);
    // view_bg and view_bg1 are bound as plain View through findRequiredView, so no type check is
    // applied to them.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.textSelfAddress = Utils.findRequiredViewAsType(source, R.id.textSelfAddress, "field 'textSelfAddress'", TextView.class);
    target.viewBg1 = Utils.findRequiredView(source, R.id.view_bg1, "field 'viewBg1'");
    target.textGoodsProLabel = Utils.findRequiredViewAsType(source, R.id.textGoodsProLabel, "field 'textGoodsProLabel'", TextView.class);
    target.imageShowOrHideGoodsPro = Utils.findRequiredViewAsType(source, R.id.imageShowOrHideGoodsPro, "field 'imageShowOrHideGoodsPro'", ImageView.class);
    target.radioColorOptionOne = Utils.findRequiredViewAsType(source, R.id.radio_colorOptionOne, "field 'radioColorOptionOne'", RadioButton.class);
    target.radioColorOptionTwo = Utils.findRequiredViewAsType(source, R.id.radio_colorOptionTwo, "field 'radioColorOptionTwo'", RadioButton.class);
    target.radioPropertyOptionOne = Utils.findRequiredViewAsType(source, R.id.radio_propertyOptionOne, "field 'radioPropertyOptionOne'", RadioButton.class);
    target.radioPropertyOptionTwo = Utils.findRequiredViewAsType(source, R.id.radio_propertyOptionTwo, "field 'radioPropertyOptionTwo'", RadioButton.class);
    // The layout must declare goodsDetailAmountView as a SnappingStepper, or the lookup fails
    // during bind.
    target.goodsDetailAmountView = Utils.findRequiredViewAsType(source, R.id.goodsDetailAmountView, "field 'goodsDetailAmountView'", SnappingStepper.class);
    target.linearGoodsPro = Utils.findRequiredViewAsType(source, R.id.linearGoodsPro, "field 'linearGoodsPro'", LinearLayout.class);
    target.textGoodsDetailLabel = Utils.findRequiredViewAsType(source, R.id.text_goodsDetailLabel, "field 'textGoodsDetailLabel'", TextView.class);
    target.textTotalNeedCredit = Utils.findRequiredViewAsType(source, R.id.textTotalNeedCredit, "field 'textTotalNeedCredit'", TextView.class);
    target.textYourCredit = Utils.findRequiredViewAsType(source, R.id.textYourCredit, "field 'textYourCredit'", TextView.class);
    target.textAtOnceBuy = Utils.findRequiredViewAsType(source, R.id.textAtOnceBuy, "field 'textAtOnceBuy'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    CreditGoodsDetailActivity target = this.target;
    // A second call throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer points at the
    // activity.
    this.target = null;

    // Every bound field is nulled so the activity drops its view references; code that reads them
    // after unbind gets null.
    target.creditGoodsDetailBanner = null;
    target.goodsDetailWebView = null;
    target.textGoodsDetailName = null;
    target.textCouponPrice = null;
    target.textGoodsStock = null;
    target.viewBg = null;
    target.textSelfAddress = null;
    target.viewBg1 = null;
    target.textGoodsProLabel = null;
    target.imageShowOrHideGoodsPro = null;
    target.radioColorOptionOne = null;
    target.radioColorOptionTwo = null;
    target.radioPropertyOptionOne = null;
    target.radioPropertyOptionTwo = null;
    target.goodsDetailAmountView = null;
    target.linearGoodsPro = null;
    target.textGoodsDetailLabel = null;
    target.textTotalNeedCredit = null;
    target.textYourCredit = null;
    target.textAtOnceBuy = null;
  }
}
