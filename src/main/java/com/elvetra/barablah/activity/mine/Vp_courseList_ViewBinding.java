/*
 * Binds and unbinds Vp_courseList's three view fields. The constructor looks up each view by id in
 * source and fails if a view is absent or of another type; unbind clears the fields and may run
 * only once.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;

public class Vp_courseList_ViewBinding implements Unbinder {
  private Vp_courseList target;

  public Vp_courseList_ViewBinding(Vp_courseList target, View source) {
    this.target = target;

    target.rcyData = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyData'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.srData = Utils.findRequiredViewAsType(source, R.id.sr_data, "field 'srData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Vp_courseList target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyData = null;
    target.emptyView = null;
    target.srData = null;
  }
}
