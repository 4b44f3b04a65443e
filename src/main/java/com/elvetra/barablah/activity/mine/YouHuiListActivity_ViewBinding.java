/*
 * Binds YouHuiListActivity's title bar, RecyclerView and SmartRefreshLayout fields by looking up
 * their view ids in a source view, and nulls all three fields on unbind.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class YouHuiListActivity_ViewBinding implements Unbinder {
  private YouHuiListActivity target;

  public YouHuiListActivity_ViewBinding(YouHuiListActivity target) {
    // Looks the views up in the activity window's decor view, so this only works after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public YouHuiListActivity_ViewBinding(YouHuiListActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.rcyData = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyData'", RecyclerView.class);
    target.myCouponRefreshLayout = Utils.findRequiredViewAsType(source, R.id.myCouponRefreshLayout, "field 'myCouponRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YouHuiListActivity target = this.target;
    // The target reference is cleared after the first unbind, so calling unbind twice throws
    // instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rcyData = null;
    target.myCouponRefreshLayout = null;
  }
}
