/*
 * Wires the three views a Vp_courseOfLineList needs from its inflated layout and clears them
 * again. The constructor looks up rcy_data, emptyView and sr_data under source, each required and
 * cast to its expected type, and unbind nulls the same fields.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;

public class Vp_courseOfLineList_ViewBinding implements Unbinder {
  private Vp_courseOfLineList target;

  public Vp_courseOfLineList_ViewBinding(Vp_courseOfLineList target, View source) {
    this.target = target;

    target.rcyData = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyData'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.srData = Utils.findRequiredViewAsType(source, R.id.sr_data, "field 'srData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Vp_courseOfLineList target = this.target;
    // target is nulled after this check, so a repeated unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyData = null;
    target.emptyView = null;
    target.srData = null;
  }
}
