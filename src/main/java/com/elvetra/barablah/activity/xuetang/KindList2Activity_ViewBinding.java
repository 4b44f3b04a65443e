/*
 * Looks up the six views of the list screen in a root view and assigns them to KindList2Activity's
 * fields; no click listeners are bound. unbind() nulls those fields once and fails if it is called
 * again.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;

public class KindList2Activity_ViewBinding implements Unbinder {
  private KindList2Activity target;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this runs.
   */
  public KindList2Activity_ViewBinding(KindList2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and typed, so a missing id or a view of the wrong class fails at bind
   * time rather than later.
   */
  public KindList2Activity_ViewBinding(KindList2Activity target, View source) {
    this.target = target;

    target.tvTlTitle = Utils.findRequiredViewAsType(source, R.id.tv_tl_title, "field 'tvTlTitle'", TextView.class);
    target.tvTlRight = Utils.findRequiredViewAsType(source, R.id.tv_tl_right, "field 'tvTlRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", GridView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.dynamicRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dynamicRefreshLayout, "field 'dynamicRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KindList2Activity target = this.target;
    // A second unbind() finds target already null and fails here.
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
