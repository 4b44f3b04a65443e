/*
 * Finds the title bar and the grid view in a PlayCourseCatActivity's view tree and stores them in
 * its fields, then nulls those fields on unbind. A missing id or a view of the wrong type makes
 * the lookup throw.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PlayCourseCatActivity_ViewBinding implements Unbinder {
  private PlayCourseCatActivity target;

  public PlayCourseCatActivity_ViewBinding(PlayCourseCatActivity target) {
    // Uses the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PlayCourseCatActivity_ViewBinding(PlayCourseCatActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.gvKind = Utils.findRequiredViewAsType(source, R.id.gv_kind, "field 'gvKind'", GridView.class);
  }

  @Override
  public void unbind() {
    PlayCourseCatActivity target = this.target;
    // A binding can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.gvKind = null;
  }
}
