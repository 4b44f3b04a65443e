/*
 * Binds the title bar and the RecyclerView from the activity's window to its fields. unbind clears
 * both, and a second unbind throws because the first sets target to null.
 */
package com.elvetra.barablah.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MoreDongtaiListActivity_ViewBinding implements Unbinder {
  private MoreDongtaiListActivity target;

  @UiThread
  public MoreDongtaiListActivity_ViewBinding(MoreDongtaiListActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreDongtaiListActivity_ViewBinding(MoreDongtaiListActivity target, View source) {
    this.target = target;

    // Both lookups are required and throw if the id is missing or its view has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.rcyData = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreDongtaiListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rcyData = null;
  }
}
