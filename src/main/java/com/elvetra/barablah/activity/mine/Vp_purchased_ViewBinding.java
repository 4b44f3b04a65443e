/*
 * Assigns Vp_purchased's list, refresh layout and empty view by id from the inflated layout,
 * failing at bind time if any is absent or of the wrong type. unbind sets all three back to null.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;

public class Vp_purchased_ViewBinding implements Unbinder {
  private Vp_purchased target;

  public Vp_purchased_ViewBinding(Vp_purchased target, View source) {
    this.target = target;

    target.rcyData = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyData'", RecyclerView.class);
    target.srData = Utils.findRequiredViewAsType(source, R.id.sr_data, "field 'srData'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    Vp_purchased target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind finds it null and throws rather than
    // clearing again.
    this.target = null;

    target.rcyData = null;
    target.srData = null;
    target.emptyView = null;
  }
}
