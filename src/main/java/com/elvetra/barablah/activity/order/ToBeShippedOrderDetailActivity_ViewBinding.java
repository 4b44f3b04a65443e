/*
 * Looks up the title bar and product list in a ToBeShippedOrderDetailActivity's view tree and
 * assigns them to its fields, and unbind clears them again. The one-argument constructor searches
 * the window's decor view, and findRequiredViewAsType throws if an id is absent or has the wrong
 * type. unbind works once: a second call finds target null and throws IllegalStateException.
 */
package com.elvetra.barablah.activity.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ToBeShippedOrderDetailActivity_ViewBinding implements Unbinder {
  private ToBeShippedOrderDetailActivity target;

  public ToBeShippedOrderDetailActivity_ViewBinding(ToBeShippedOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToBeShippedOrderDetailActivity_ViewBinding(ToBeShippedOrderDetailActivity target,
      View source) {
    this.target = target;

    target.shippedOrderTitleBar = Utils.findRequiredViewAsType(source, R.id.shippedOrderTitleBar, "field 'shippedOrderTitleBar'", CommonTitleBar.class);
    target.productListRecyclerView = Utils.findRequiredViewAsType(source, R.id.productListRecyclerView, "field 'productListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ToBeShippedOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shippedOrderTitleBar = null;
    target.productListRecyclerView = null;
  }
}
