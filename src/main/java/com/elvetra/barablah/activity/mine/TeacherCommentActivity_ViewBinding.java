/*
 * Connects TeacherCommentActivity's three view fields to the views with matching ids and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. unbind may
 * run only once, and a second call throws IllegalStateException.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;

public class TeacherCommentActivity_ViewBinding implements Unbinder {
  private TeacherCommentActivity target;

  public TeacherCommentActivity_ViewBinding(TeacherCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherCommentActivity_ViewBinding(TeacherCommentActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is missing from the layout or the view
    // has another type.
    target.rcyData = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyData'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.srData = Utils.findRequiredViewAsType(source, R.id.sr_data, "field 'srData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeacherCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.rcyData = null;
    target.emptyView = null;
    target.srData = null;
  }
}
