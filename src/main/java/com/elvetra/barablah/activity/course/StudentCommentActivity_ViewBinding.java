/*
 * Assigns StudentCommentActivity's list, empty view and refresh layout from a source view: the
 * window decor view by default. Each lookup must find a view of the stated class. unbind clears
 * the target and the three fields and throws if called a second time.
 */
package com.elvetra.barablah.activity.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;

public class StudentCommentActivity_ViewBinding implements Unbinder {
  private StudentCommentActivity target;

  public StudentCommentActivity_ViewBinding(StudentCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentCommentActivity_ViewBinding(StudentCommentActivity target, View source) {
    this.target = target;

    // Throws when rcy_data is missing or is not a RecyclerView, naming the field in the error.
    target.rcyData = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyData'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.srData = Utils.findRequiredViewAsType(source, R.id.sr_data, "field 'srData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudentCommentActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyData = null;
    target.emptyView = null;
    target.srData = null;
  }
}
