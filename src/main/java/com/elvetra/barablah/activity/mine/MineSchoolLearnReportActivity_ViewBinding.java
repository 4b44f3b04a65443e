/*
 * Assigns MineSchoolLearnReportActivity's two annotated view fields by looking up their ids in a
 * source view, and clears them again on unbind.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MineSchoolLearnReportActivity_ViewBinding implements Unbinder {
  private MineSchoolLearnReportActivity target;

  public MineSchoolLearnReportActivity_ViewBinding(MineSchoolLearnReportActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MineSchoolLearnReportActivity_ViewBinding(MineSchoolLearnReportActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type. The
    // quoted field name appears in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.rcyData = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineSchoolLearnReportActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rcyData = null;
  }
}
