/*
 * Looks up the three required views in the inflated source by id and assigns them to the target's
 * rcyData, emptyView and srData fields when constructed. A single unbind call later clears those
 * fields, so views are held only between binding and unbinding.
 */
package com.elvetra.barablah.activity.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;

public class Vp_Test_ViewBinding implements Unbinder {
  private Vp_Test target;

  public Vp_Test_ViewBinding(Vp_Test target, View source) {
    this.target = target;

    target.rcyData = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyData'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.srData = Utils.findRequiredViewAsType(source, R.id.sr_data, "field 'srData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Vp_Test target = this.target;
    // A second unbind finds target already null and throws. One binding object can therefore
    // release its views just once, and the target reference is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyData = null;
    target.emptyView = null;
    target.srData = null;
  }
}
