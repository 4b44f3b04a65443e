/*
 * Assigns the required list, empty-state and refresh-layout views from the inflated source to the
 * target's rcyData, emptyView and srData fields. Unbinding sets all three back to null.
 */
package com.elvetra.barablah.activity.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;

public class Vp_kouyu_ViewBinding implements Unbinder {
  private Vp_kouyu target;

  public Vp_kouyu_ViewBinding(Vp_kouyu target, View source) {
    this.target = target;

    target.rcyData = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyData'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.srData = Utils.findRequiredViewAsType(source, R.id.sr_data, "field 'srData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Vp_kouyu target = this.target;
    // A repeated unbind throws instead of silently doing nothing, because the target was already
    // dropped by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyData = null;
    target.emptyView = null;
    target.srData = null;
  }
}
