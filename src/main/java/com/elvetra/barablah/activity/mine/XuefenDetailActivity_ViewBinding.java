/*
 * Binds XuefenDetailActivity's title bar and section layout fields by looking up their view ids in
 * a source view, and nulls both fields again on unbind.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class XuefenDetailActivity_ViewBinding implements Unbinder {
  private XuefenDetailActivity target;

  public XuefenDetailActivity_ViewBinding(XuefenDetailActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XuefenDetailActivity_ViewBinding(XuefenDetailActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.sectionLayout = Utils.findRequiredViewAsType(source, R.id.section_layout, "field 'sectionLayout'", QMUIStickySectionLayout.class);
  }

  @Override
  public void unbind() {
    XuefenDetailActivity target = this.target;
    // The target is dropped after the first unbind, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.sectionLayout = null;
  }
}
