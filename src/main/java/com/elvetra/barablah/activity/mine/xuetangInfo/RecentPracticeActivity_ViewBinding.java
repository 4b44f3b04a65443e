/*
 * Binds RecentPracticeActivity's four view fields by looking up their ids under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup is required, so a layout missing any of these ids fails at bind time
 * instead of leaving a field null.
 */
package com.elvetra.barablah.activity.mine.xuetangInfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class RecentPracticeActivity_ViewBinding implements Unbinder {
  private RecentPracticeActivity target;

  @UiThread
  public RecentPracticeActivity_ViewBinding(RecentPracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentPracticeActivity_ViewBinding(RecentPracticeActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.rcyTuijian = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyTuijian'", RecyclerView.class);
    target.srData = Utils.findRequiredViewAsType(source, R.id.sr_data, "field 'srData'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentPracticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.titlebar = null;
    target.rcyTuijian = null;
    target.srData = null;
    target.emptyView = null;
  }
}
