/*
 * Binds the six annotated view fields of KindListActivity by id when constructed, and sets them
 * back to null on unbind. The first constructor uses the activity's decor view as the search root,
 * and the second accepts any root view.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;

public class KindListActivity_ViewBinding implements Unbinder {
  private KindListActivity target;

  public KindListActivity_ViewBinding(KindListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KindListActivity_ViewBinding(KindListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and its
    // error names the field in the given description.
    target.tvTlTitle = Utils.findRequiredViewAsType(source, R.id.tv_tl_title, "field 'tvTlTitle'", TextView.class);
    target.tvTlRight = Utils.findRequiredViewAsType(source, R.id.tv_tl_right, "field 'tvTlRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", GridView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.dynamicRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dynamicRefreshLayout, "field 'dynamicRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KindListActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTlTitle = null;
    target.tvTlRight = null;
    target.toolbar = null;
    target.gvData = null;
    target.emptyView = null;
    target.dynamicRefreshLayout = null;
  }
}
