/*
 * Assigns MyClassActivity's title bar, sticky section layout and empty view from their ids in a
 * source view, and sets them to null on unbind.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MyClassActivity_ViewBinding implements Unbinder {
  private MyClassActivity target;

  public MyClassActivity_ViewBinding(MyClassActivity target) {
    // The one-argument form looks views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyClassActivity_ViewBinding(MyClassActivity target, View source) {
    this.target = target;

    // A lookup throws when its id is missing or the view has another type, and reports the quoted
    // field name.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.sectionLayout = Utils.findRequiredViewAsType(source, R.id.section_layout, "field 'sectionLayout'", QMUIStickySectionLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    MyClassActivity target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.sectionLayout = null;
    target.emptyView = null;
  }
}
