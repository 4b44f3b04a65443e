/*
 * Fills MyCourseListActivity's titlebar, slTab and vp fields from the views under a root view and
 * empties them in unbind. The binding keeps the activity in target only so that unbind can reach
 * it.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.Tablayout.CommonTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MyCourseListActivity_ViewBinding implements Unbinder {
  private MyCourseListActivity target;

  @UiThread
  public MyCourseListActivity_ViewBinding(MyCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseListActivity_ViewBinding(MyCourseListActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not a CommonTitleBar, CommonTabLayout or ViewPager, stops
    // binding with an IllegalStateException.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.slTab = Utils.findRequiredViewAsType(source, R.id.sl_tab, "field 'slTab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once.
    this.target = null;

    target.titlebar = null;
    target.slTab = null;
    target.vp = null;
  }
}
