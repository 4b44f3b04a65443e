/*
 * Looks up the fragment's grid, refresh layout and empty view in its inflated view by id and type,
 * and nulls those three fields on unbind.
 */
package com.elvetra.barablah.activity.mine.xuetangInfo;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;

public class Vp_teachDubb_ViewBinding implements Unbinder {
  private Vp_teachDubb target;

  /**
   * Takes the inflated root explicitly, as onCreateView passes its own view when binding.
   */
  public Vp_teachDubb_ViewBinding(Vp_teachDubb target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type.
    target.gv_data = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gv_data'", GridView.class);
    target.srData = Utils.findRequiredViewAsType(source, R.id.sr_data, "field 'srData'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    Vp_teachDubb target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_data = null;
    target.srData = null;
    target.emptyView = null;
  }
}
