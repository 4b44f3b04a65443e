/*
 * Fills the three view fields of a Vp_history_online from a view tree and later clears them;
 * ButterKnife.bind in that fragment returns an instance of this class as its Unbinder. A missing
 * id, or a view of another type, makes the lookup throw an IllegalStateException.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;

public class Vp_history_online_ViewBinding implements Unbinder {
  private Vp_history_online target;

  @UiThread
  public Vp_history_online_ViewBinding(Vp_history_online target, View source) {
    this.target = target;

    target.rcyData = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyData'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.srData = Utils.findRequiredViewAsType(source, R.id.sr_data, "field 'srData'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Vp_history_online target = this.target;
    // Clearing target before the fields makes a second unbind call throw rather than pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyData = null;
    target.emptyView = null;
    target.srData = null;
  }
}
