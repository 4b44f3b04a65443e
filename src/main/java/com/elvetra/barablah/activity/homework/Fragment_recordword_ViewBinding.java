/*
 * Fills the four @BindView fields of Fragment_recordword from the inflated view and sets them back
 * to null on unbind. ButterKnife.bind in onCreateView returns this binding, and onDestroyView
 * calls its unbind.
 */
package com.elvetra.barablah.activity.homework;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;

public class Fragment_recordword_ViewBinding implements Unbinder {
  private Fragment_recordword target;

  public Fragment_recordword_ViewBinding(Fragment_recordword target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another type, and the quoted
    // text names the field in that message.
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", GridView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWinScore = Utils.findRequiredViewAsType(source, R.id.tv_win_score, "field 'tvWinScore'", TextView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Fragment_recordword target = this.target;
    // target is set to null below, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvData = null;
    target.tvName = null;
    target.tvWinScore = null;
    target.progressLoading = null;
  }
}
