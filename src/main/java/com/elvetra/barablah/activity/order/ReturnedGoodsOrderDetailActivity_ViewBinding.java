/*
 * Binds the eighteen views that ReturnedGoodsOrderDetailActivity declares with @BindView. The
 * constructors look up each view by id under a root view, cast it to the field's type and store it
 * on the activity, which is kept as the target. unbind must be called at most once afterwards. It
 * clears the target and all eighteen fields.
 */
package com.elvetra.barablah.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ReturnedGoodsOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and cleared by unbind,
   * which uses it to detect a repeated call.
   */
  private ReturnedGoodsOrderDetailActivity target;

  public ReturnedGoodsOrderDetailActivity_ViewBinding(
      ReturnedGoodsOrderDetailActivity target) {
    // Searches from the window's decor view, so any view in the inflated content can be reached.
    // The activity's layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnedGoodsOrderDetailActivity_ViewBinding(ReturnedGoodsOrderDetailActivity target,
      View source) {
    // Stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails with an exception that
    // includes the quoted field description, naming the field involved.
    target.applyForRefundTitleBar = Utils.findRequiredViewAsType(source, R.id.applyForRefundTitleBar, "field 'applyForRefundTitleBar'", CommonTitleBar.class);
    target.textOrderStateName = Utils.findRequiredViewAsType(source, R.id.textOrderStateName, "field 'textOrderStateName'", TextView.class);
    target.textOrderStateRemark = Utils.findRequiredViewAsType(source, R.id.textOrderStateRemark, "field 'textOrderStateRemark'", TextView.class);
    // Typed as ConstraintLayout, so the view with this id in the layout must be a ConstraintLayout
    // or a subclass of it.
    target.orderStateInfoContainer = Utils.findRequiredViewAsType(source, R.id.orderStateInfoContainer, "field 'orderStateInfoContainer'", ConstraintLayout.class);
    target.imageGoods = Utils.findRequiredViewAsType(source, R.id.imageGoods, "field 'imageGoods'", ImageView.class);
    target.textGoodsNameShow = Utils.findRequiredViewAsType(source, R.id.textGoodsNameShow, "field 'textGoodsNameShow'", TextView.class);
    target.textIsPromotion = Utils.findRequiredViewAsType(source, R.id.textIsPromotion, "field 'textIsPromotion'", TextView.class);
    target.textPromotionPrice = Utils.findRequiredViewAsType(source, R.id.textPromotionPrice, "field 'textPromotionPrice'", TextView.class);
    target.textGoodsPacking = Utils.findRequiredViewAsType(source, R.id.textGoodsPacking, "field 'textGoodsPacking'", TextView.class);
    target.textGoodsNumber = Utils.findRequiredViewAsType(source, R.id.textGoodsNumber, "field 'textGoodsNumber'", TextView.class);
    target.textGoodsPanDian = Utils.findRequiredViewAsType(source, R.id.textGoodsPanDian, "field 'textGoodsPanDian'", TextView.class);
    target.textRefundNo = Utils.findRequiredViewAsType(source, R.id.textRefundNo, "field 'textRefundNo'", TextView.class);
    target.textRefundKind = Utils.findRequiredViewAsType(source, R.id.textRefundKind, "field 'textRefundKind'", TextView.class);
    target.textRefundReason = Utils.findRequiredViewAsType(source, R.id.textRefundReason, "field 'textRefundReason'", TextView.class);
    target.textRefundTime = Utils.findRequiredViewAsType(source, R.id.textRefundTime, "field 'textRefundTime'", TextView.class);
    target.textRefundRemark = Utils.findRequiredViewAsType(source, R.id.textRefundRemark, "field 'textRefundRemark'", TextView.class);
    target.textRefundProve = Utils.findRequiredViewAsType(source, R.id.textRefundProve, "field 'textRefundProve'", TextView.class);
    // The RecyclerView type here must match the type of the refundProveImagesRV field in the
    // activity.
    target.refundProveImagesRV = Utils.findRequiredViewAsType(source, R.id.refundProveImagesRV, "field 'refundProveImagesRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing it, so the fields below can still be reset.
    ReturnedGoodsOrderDetailActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view field to null drops the activity's references to its views. From here on
    // those fields read null, so code that touches them after unbind would fail.
    target.applyForRefundTitleBar = null;
    target.textOrderStateName = null;
    target.textOrderStateRemark = null;
    target.orderStateInfoContainer = null;
    target.imageGoods = null;
    target.textGoodsNameShow = null;
    target.textIsPromotion = null;
    target.textPromotionPrice = null;
    target.textGoodsPacking = null;
    target.textGoodsNumber = null;
    target.textGoodsPanDian = null;
    target.textRefundNo = null;
    target.textRefundKind = null;
    target.textRefundReason = null;
    target.textRefundTime = null;
    target.textRefundRemark = null;
    target.textRefundProve = null;
    target.refundProveImagesRV = null;
  }
}
