/*
 * Binds the seven view fields of XueTangSearchActivity by resource id, and clears them again on
 * unbind.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;

public class XueTangSearchActivity_ViewBinding implements Unbinder {
  private XueTangSearchActivity target;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content
   * layout can be found.
   */
  public XueTangSearchActivity_ViewBinding(XueTangSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XueTangSearchActivity_ViewBinding(XueTangSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // appears in that error.
    target.tvTlTitle = Utils.findRequiredViewAsType(source, R.id.tv_tl_title, "field 'tvTlTitle'", TextView.class);
    target.tvTlRight = Utils.findRequiredViewAsType(source, R.id.tv_tl_right, "field 'tvTlRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.gvSearch = Utils.findRequiredViewAsType(source, R.id.gv_search, "field 'gvSearch'", GridView.class);
    target.srData = Utils.findRequiredViewAsType(source, R.id.sr_data, "field 'srData'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  /**
   * Unbinding works only once: the first call clears target, so a second call throws instead of
   * silently doing nothing.
   */
  @Override
  public void unbind() {
    XueTangSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.tvTlTitle = null;
    target.tvTlRight = null;
    target.toolbar = null;
    target.emptyView = null;
    target.gvSearch = null;
    target.srData = null;
    target.etSearch = null;
  }
}
