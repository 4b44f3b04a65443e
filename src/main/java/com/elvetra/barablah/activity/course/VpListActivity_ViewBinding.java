/*
 * Finds the six views of VpListActivity's layout by id, stores them in its fields, and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view, so it only
 * works after setContentView. Each lookup throws an exception if the id is missing or the view has
 * a different type.
 */
package com.elvetra.barablah.activity.course;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;

public class VpListActivity_ViewBinding implements Unbinder {
  private VpListActivity target;

  public VpListActivity_ViewBinding(VpListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VpListActivity_ViewBinding(VpListActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception raised when the view is missing or has
    // the wrong type.
    target.tvTlTitle = Utils.findRequiredViewAsType(source, R.id.tv_tl_title, "field 'tvTlTitle'", TextView.class);
    target.tvTlRight = Utils.findRequiredViewAsType(source, R.id.tv_tl_right, "field 'tvTlRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", GridView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.dynamicRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dynamicRefreshLayout, "field 'dynamicRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VpListActivity target = this.target;
    // unbind works once: a second call finds target null and throws.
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
