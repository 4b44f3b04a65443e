/*
 * Binds Vp_collection's three view fields from the root view passed at bind time, and nulls them
 * on unbind. Every lookup is required, so a layout lacking one of these ids fails here. unbind may
 * run only once.
 */
package com.elvetra.barablah.activity.mine.xuetangInfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;

public class Vp_collection_ViewBinding implements Unbinder {
  private Vp_collection target;

  @UiThread
  public Vp_collection_ViewBinding(Vp_collection target, View source) {
    this.target = target;

    target.rcyData = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyData'", RecyclerView.class);
    target.srData = Utils.findRequiredViewAsType(source, R.id.sr_data, "field 'srData'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Vp_collection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind throws IllegalStateException.
    this.target = null;

    target.rcyData = null;
    target.srData = null;
    target.emptyView = null;
  }
}
