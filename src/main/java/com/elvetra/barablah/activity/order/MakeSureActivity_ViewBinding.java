/*
 * Connects MakeSureActivity's annotated fields to views in its inflated layout and clears them
 * again later. The one-argument constructor searches the activity's window decor view, so it finds
 * the views only after setContentView; the two-argument one searches any root it is given. Each
 * lookup finds the view by id and checks its type, failing on a missing or mismatched view. unbind
 * nulls the same seventeen fields, so the activity no longer holds its views.
 */
package com.elvetra.barablah.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MakeSureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private MakeSureActivity target;

  public MakeSureActivity_ViewBinding(MakeSureActivity target) {
    // Delegates with the decor view as the search root, since it holds the whole content view the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public MakeSureActivity_ViewBinding(MakeSureActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is not found or the view is not a
    // CommonTitleBar; each following line does the same for its own field and type.
    target.makeSureTitleBar = Utils.findRequiredViewAsType(source, R.id.makeSureTitleBar, "field 'makeSureTitleBar'", CommonTitleBar.class);
    target.imageAddressLogo = Utils.findRequiredViewAsType(source, R.id.imageAddressLogo, "field 'imageAddressLogo'", ImageView.class);
    target.addressContainer = Utils.findRequiredViewAsType(source, R.id.addressContainer, "field 'addressContainer'", ConstraintLayout.class);
    target.orderGoodsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderGoodsListRecyclerView, "field 'orderGoodsListRecyclerView'", RecyclerView.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", SuperTextView.class);
    target.textMakeSureGoodsTotalPriceLabel = Utils.findRequiredViewAsType(source, R.id.textMakeSureGoodsTotalPriceLabel, "field 'textMakeSureGoodsTotalPriceLabel'", TextView.class);
    target.textMakeSureGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.textMakeSureGoodsTotalPrice, "field 'textMakeSureGoodsTotalPrice'", TextView.class);
    target.textMakeSureGoodsCarriageLabel = Utils.findRequiredViewAsType(source, R.id.textMakeSureGoodsCarriageLabel, "field 'textMakeSureGoodsCarriageLabel'", TextView.class);
    target.textMakeSureGoodsCarriage = Utils.findRequiredViewAsType(source, R.id.textMakeSureGoodsCarriage, "field 'textMakeSureGoodsCarriage'", TextView.class);
    target.textMakeSureGoodsCouponLabel = Utils.findRequiredViewAsType(source, R.id.textMakeSureGoodsCouponLabel, "field 'textMakeSureGoodsCouponLabel'", TextView.class);
    target.textMakeSureGoodsCoupon = Utils.findRequiredViewAsType(source, R.id.textMakeSureGoodsCoupon, "field 'textMakeSureGoodsCoupon'", TextView.class);
    target.textAllOrderGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.textAllOrderGoodsTotalPrice, "field 'textAllOrderGoodsTotalPrice'", TextView.class);
    target.textSubmitOrder = Utils.findRequiredViewAsType(source, R.id.textSubmitOrder, "field 'textSubmitOrder'", SuperTextView.class);
    target.textShiFuKuan = Utils.findRequiredViewAsType(source, R.id.textShiFuKuan, "field 'textShiFuKuan'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.textReceiveAddressName = Utils.findRequiredViewAsType(source, R.id.textReceiveAddressName, "field 'textReceiveAddressName'", TextView.class);
    target.textRemarkLabel = Utils.findRequiredViewAsType(source, R.id.textRemarkLabel, "field 'textRemarkLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    MakeSureActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views; a bound field used after
    // this reads null.
    target.makeSureTitleBar = null;
    target.imageAddressLogo = null;
    target.addressContainer = null;
    target.orderGoodsListRecyclerView = null;
    target.divider = null;
    target.textMakeSureGoodsTotalPriceLabel = null;
    target.textMakeSureGoodsTotalPrice = null;
    target.textMakeSureGoodsCarriageLabel = null;
    target.textMakeSureGoodsCarriage = null;
    target.textMakeSureGoodsCouponLabel = null;
    target.textMakeSureGoodsCoupon = null;
    target.textAllOrderGoodsTotalPrice = null;
    target.textSubmitOrder = null;
    target.textShiFuKuan = null;
    target.nestedScrollView = null;
    target.textReceiveAddressName = null;
    target.textRemarkLabel = null;
  }
}
