/*
 * Fills the title bar, pay container and product list fields of DoneDealOrderDetailActivity from
 * its view tree, and nulls them on unbind. The header and footer text views are looked up by the
 * activity itself.
 */
package com.elvetra.barablah.activity.order;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class DoneDealOrderDetailActivity_ViewBinding implements Unbinder {
  private DoneDealOrderDetailActivity target;

  public DoneDealOrderDetailActivity_ViewBinding(DoneDealOrderDetailActivity target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DoneDealOrderDetailActivity_ViewBinding(DoneDealOrderDetailActivity target, View source) {
    this.target = target;

    // Throws if any of these ids is missing from the layout or holds a view of another type.
    target.toBePaidTitleBar = Utils.findRequiredViewAsType(source, R.id.toBePaidTitleBar, "field 'toBePaidTitleBar'", CommonTitleBar.class);
    target.atOncePayContainer = Utils.findRequiredViewAsType(source, R.id.atOncePayContainer, "field 'atOncePayContainer'", ConstraintLayout.class);
    target.productListRecyclerView = Utils.findRequiredViewAsType(source, R.id.productListRecyclerView, "field 'productListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoneDealOrderDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toBePaidTitleBar = null;
    target.atOncePayContainer = null;
    target.productListRecyclerView = null;
  }
}
