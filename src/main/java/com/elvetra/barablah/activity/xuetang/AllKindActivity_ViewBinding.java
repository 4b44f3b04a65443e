/*
 * Binds AllKindActivity's title bar and category grid by view ID and releases them on unbind.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AllKindActivity_ViewBinding implements Unbinder {
  private AllKindActivity target;

  public AllKindActivity_ViewBinding(AllKindActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllKindActivity_ViewBinding(AllKindActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.gvKind = Utils.findRequiredViewAsType(source, R.id.gv_kind, "field 'gvKind'", GridView.class);
  }

  @Override
  public void unbind() {
    AllKindActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.gvKind = null;
  }
}
