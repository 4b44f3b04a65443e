/*
 * Binds the tab strip and pager of XuetangFragment from the given root view, and nulls them on
 * unbind, which throws if called twice.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.Tablayout.CommonTabLayout;

public class XuetangFragment_ViewBinding implements Unbinder {
  private XuetangFragment target;

  public XuetangFragment_ViewBinding(XuetangFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.tlXuetang = Utils.findRequiredViewAsType(source, R.id.tl_xuetang, "field 'tlXuetang'", CommonTabLayout.class);
    target.vpXuetang = Utils.findRequiredViewAsType(source, R.id.vp_xuetang, "field 'vpXuetang'", ViewPager.class);
  }

  @Override
  public void unbind() {
    XuetangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlXuetang = null;
    target.vpXuetang = null;
  }
}
