/*
 * Copies each view declared in the layout into the matching ChooseRefundKindActivity field, and
 * clears those fields again on unbind. Each field is looked up once, in the constructor, by id and
 * expected type. findRequiredViewAsType throws if a view is missing or has another type, so the
 * layout and the fields must stay in step. The held target reference also serves as the
 * bound/unbound flag that unbind checks.
 */
package com.elvetra.barablah.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ChooseRefundKindActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ChooseRefundKindActivity target;

  public ChooseRefundKindActivity_ViewBinding(ChooseRefundKindActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseRefundKindActivity_ViewBinding(ChooseRefundKindActivity target, View source) {
    this.target = target;

    // The string argument only names the field in the error raised when the view is missing or has
    // another type.
    target.applyForRefundKindTitleBar = Utils.findRequiredViewAsType(source, R.id.applyForRefundKindTitleBar, "field 'applyForRefundKindTitleBar'", CommonTitleBar.class);
    target.textGoodsImage = Utils.findRequiredViewAsType(source, R.id.textGoodsImage, "field 'textGoodsImage'", SuperTextView.class);
    target.textGoodsNameShow = Utils.findRequiredViewAsType(source, R.id.textGoodsNameShow, "field 'textGoodsNameShow'", TextView.class);
    target.textGoodsIsPromotion = Utils.findRequiredViewAsType(source, R.id.textGoodsIsPromotion, "field 'textGoodsIsPromotion'", TextView.class);
    target.textPromotionPrice = Utils.findRequiredViewAsType(source, R.id.textPromotionPrice, "field 'textPromotionPrice'", TextView.class);
    target.textGoodsPacking = Utils.findRequiredViewAsType(source, R.id.textGoodsPacking, "field 'textGoodsPacking'", TextView.class);
    target.imageRefundLogo = Utils.findRequiredViewAsType(source, R.id.imageRefundLogo, "field 'imageRefundLogo'", ImageView.class);
    target.textRefundTitle = Utils.findRequiredViewAsType(source, R.id.textRefundTitle, "field 'textRefundTitle'", TextView.class);
    target.textRefundContent = Utils.findRequiredViewAsType(source, R.id.textRefundContent, "field 'textRefundContent'", TextView.class);
    target.relativeRefundContainer = Utils.findRequiredViewAsType(source, R.id.relativeRefundContainer, "field 'relativeRefundContainer'", RelativeLayout.class);
    target.imageRefundGoodsLogo = Utils.findRequiredViewAsType(source, R.id.imageRefundGoodsLogo, "field 'imageRefundGoodsLogo'", ImageView.class);
    target.textRefundGoodsTitle = Utils.findRequiredViewAsType(source, R.id.textRefundGoodsTitle, "field 'textRefundGoodsTitle'", TextView.class);
    target.textRefundGoodsContent = Utils.findRequiredViewAsType(source, R.id.textRefundGoodsContent, "field 'textRefundGoodsContent'", TextView.class);
    target.relativeRefundGoodsContainer = Utils.findRequiredViewAsType(source, R.id.relativeRefundGoodsContainer, "field 'relativeRefundGoodsContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseRefundKindActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity once unbound.
    this.target = null;

    // After this, the fields are null, so code that touches them after unbind gets a
    // NullPointerException.
    target.applyForRefundKindTitleBar = null;
    target.textGoodsImage = null;
    target.textGoodsNameShow = null;
    target.textGoodsIsPromotion = null;
    target.textPromotionPrice = null;
    target.textGoodsPacking = null;
    target.imageRefundLogo = null;
    target.textRefundTitle = null;
    target.textRefundContent = null;
    target.relativeRefundContainer = null;
    target.imageRefundGoodsLogo = null;
    target.textRefundGoodsTitle = null;
    target.textRefundGoodsContent = null;
    target.relativeRefundGoodsContainer = null;
  }
}
