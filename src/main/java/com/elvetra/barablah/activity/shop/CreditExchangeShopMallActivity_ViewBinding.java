/*
 * Finds the gift RecyclerView and the refresh layout by id in a CreditExchangeShopMallActivity's
 * view tree and stores them in its fields; the one-argument constructor searches the window's
 * decor view. findRequiredViewAsType throws when an id is missing or has another type. unbind
 * nulls both fields and runs only once, and a repeat call throws IllegalStateException.
 */
package com.elvetra.barablah.activity.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;

public class CreditExchangeShopMallActivity_ViewBinding implements Unbinder {
  private CreditExchangeShopMallActivity target;

  public CreditExchangeShopMallActivity_ViewBinding(CreditExchangeShopMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreditExchangeShopMallActivity_ViewBinding(CreditExchangeShopMallActivity target,
      View source) {
    this.target = target;

    target.creditGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.creditGoodsRecyclerView, "field 'creditGoodsRecyclerView'", RecyclerView.class);
    target.srData = Utils.findRequiredViewAsType(source, R.id.sr_data, "field 'srData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CreditExchangeShopMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditGoodsRecyclerView = null;
    target.srData = null;
  }
}
