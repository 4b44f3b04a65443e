/*
 * Binds MyOrderListActivity's slTab and vp fields to the sl_tab and vp views and sets them to null
 * on unbind. Unlike the other list screens here, no title bar is looked up.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.Tablayout.CommonTabLayout;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
    this.target = target;

    // Both ids are required, and if either is absent from the source, construction throws
    // IllegalStateException.
    target.slTab = Utils.findRequiredViewAsType(source, R.id.sl_tab, "field 'slTab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOrderListActivity target = this.target;
    // Unbinding twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slTab = null;
    target.vp = null;
  }
}
