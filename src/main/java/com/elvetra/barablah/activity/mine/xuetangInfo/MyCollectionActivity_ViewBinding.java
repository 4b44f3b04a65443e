/*
 * Connects MyCollectionActivity's view fields to the views in its layout and clears them again.
 * The two-argument constructor looks up each id under the given root and casts it to the field's
 * type; the one-argument form uses the window's decor view as that root. unbind nulls every field
 * and can run only once.
 */
package com.elvetra.barablah.activity.mine.xuetangInfo;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Searches the whole window, so the activity's content must already be set or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, and the quoted text names the field in the
    // message.
    target.tvTlTitle = Utils.findRequiredViewAsType(source, R.id.tv_tl_title, "field 'tvTlTitle'", TextView.class);
    target.tvTlRight = Utils.findRequiredViewAsType(source, R.id.tv_tl_right, "field 'tvTlRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", GridView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.dynamicRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dynamicRefreshLayout, "field 'dynamicRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvTlTitle = null;
    target.tvTlRight = null;
    target.toolbar = null;
    target.gvData = null;
    target.emptyView = null;
    target.dynamicRefreshLayout = null;
  }
}
