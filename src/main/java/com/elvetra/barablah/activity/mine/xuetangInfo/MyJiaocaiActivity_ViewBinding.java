/*
 * Binds MyJiaocaiActivity's title bar, grid, empty view and refresh layout to their layout ids and
 * later releases them. Lookups go through the given root view, or the window's decor view with the
 * one-argument constructor, and a missing id or a wrong type throws. unbind clears target first,
 * so a second call throws.
 */
package com.elvetra.barablah.activity.mine.xuetangInfo;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MyJiaocaiActivity_ViewBinding implements Unbinder {
  private MyJiaocaiActivity target;

  public MyJiaocaiActivity_ViewBinding(MyJiaocaiActivity target) {
    // The activity's content must already be set, or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public MyJiaocaiActivity_ViewBinding(MyJiaocaiActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", GridView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.srData = Utils.findRequiredViewAsType(source, R.id.sr_data, "field 'srData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyJiaocaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's view references.
    target.titlebar = null;
    target.gvData = null;
    target.emptyView = null;
    target.srData = null;
  }
}
