/*
 * Binds GoodsListActivity's four view fields by required lookups under a source view and nulls
 * them again in unbind. A missing id or a view of the wrong type fails the constructor.
 */
package com.elvetra.barablah.activity.shop;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // The decor view root means this constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
    this.target = target;

    target.goodsListTitleBar = Utils.findRequiredViewAsType(source, R.id.goodsListTitleBar, "field 'goodsListTitleBar'", CommonTitleBar.class);
    target.goodsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodsListRecyclerView, "field 'goodsListRecyclerView'", RecyclerView.class);
    target.imageAd = Utils.findRequiredViewAsType(source, R.id.imageAd, "field 'imageAd'", ImageView.class);
    target.catalogueGoodsDetailRV = Utils.findRequiredViewAsType(source, R.id.catalogueGoodsDetailRV, "field 'catalogueGoodsDetailRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // Throws on a second unbind call, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Later use of these fields in the activity will throw NullPointerException.
    target.goodsListTitleBar = null;
    target.goodsListRecyclerView = null;
    target.imageAd = null;
    target.catalogueGoodsDetailRV = null;
  }
}
