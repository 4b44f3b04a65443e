/*
 * Binds the recycler view and refresh layout of a Vp_exchanged from its inflated layout and clears
 * them on unbind. Both lookups are required and type-checked, and unbind can run only once,
 * because it nulls target and a second call then throws.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;

public class Vp_exchanged_ViewBinding implements Unbinder {
  private Vp_exchanged target;

  public Vp_exchanged_ViewBinding(Vp_exchanged target, View source) {
    this.target = target;

    target.rcyData = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyData'", RecyclerView.class);
    target.srData = Utils.findRequiredViewAsType(source, R.id.sr_data, "field 'srData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Vp_exchanged target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyData = null;
    target.srData = null;
  }
}
