/*
 * Finds the title views, toolbar, grid, empty view and refresh layout by id and stores them in the
 * activity's fields. unbind sets those fields back to null and throws if it is called a second
 * time.
 */
package com.elvetra.barablah.activity.home;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;

public class MoreDobbingListActivity_ViewBinding implements Unbinder {
  private MoreDobbingListActivity target;

  @UiThread
  public MoreDobbingListActivity_ViewBinding(MoreDobbingListActivity target) {
    // Searches from the window's decor view, so it must run after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreDobbingListActivity_ViewBinding(MoreDobbingListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not of the given class, so a layout
    // mismatch shows up at bind time rather than as a later null.
    target.tvTlTitle = Utils.findRequiredViewAsType(source, R.id.tv_tl_title, "field 'tvTlTitle'", TextView.class);
    target.tvTlRight = Utils.findRequiredViewAsType(source, R.id.tv_tl_right, "field 'tvTlRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", GridView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.dynamicRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dynamicRefreshLayout, "field 'dynamicRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the binding drops its reference. A null
    // target here means unbind already ran.
    MoreDobbingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTlTitle = null;
    target.tvTlRight = null;
    target.toolbar = null;
    target.gvData = null;
    target.emptyView = null;
    target.dynamicRefreshLayout = null;
  }
}
