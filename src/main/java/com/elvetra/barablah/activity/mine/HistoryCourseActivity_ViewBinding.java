/*
 * Looks up HistoryCourseActivity's title bar, tab strip and pager by id and stores them in its
 * fields. Unbind sets them back to null, so the activity stops holding the views.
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

public class HistoryCourseActivity_ViewBinding implements Unbinder {
  private HistoryCourseActivity target;

  @UiThread
  public HistoryCourseActivity_ViewBinding(HistoryCourseActivity target) {
    // With no explicit root, the whole window is searched, so setContentView must have run before
    // this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryCourseActivity_ViewBinding(HistoryCourseActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.slTab = Utils.findRequiredViewAsType(source, R.id.sl_tab, "field 'slTab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HistoryCourseActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.slTab = null;
    target.vp = null;
  }
}
