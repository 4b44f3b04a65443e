/*
 * Binds LearnReportActivity's aview field by looking up R.id.aview under a root view, by default
 * the window decor view. unbind clears that field.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.AnalyzeView;

public class LearnReportActivity_ViewBinding implements Unbinder {
  private LearnReportActivity target;

  public LearnReportActivity_ViewBinding(LearnReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnReportActivity_ViewBinding(LearnReportActivity target, View source) {
    this.target = target;

    target.aview = Utils.findRequiredViewAsType(source, R.id.aview, "field 'aview'", AnalyzeView.class);
  }

  @Override
  public void unbind() {
    LearnReportActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aview = null;
  }
}
