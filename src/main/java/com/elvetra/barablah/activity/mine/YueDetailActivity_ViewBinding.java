/*
 * Binds YueDetailActivity's RecyclerView and SmartRefreshLayout fields by looking up their view
 * ids in a source view, and nulls both fields on unbind.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;

public class YueDetailActivity_ViewBinding implements Unbinder {
  private YueDetailActivity target;

  public YueDetailActivity_ViewBinding(YueDetailActivity target) {
    // Uses the activity window's decor view as the lookup root, which requires the content view to
    // have been set already.
    this(target, target.getWindow().getDecorView());
  }

  public YueDetailActivity_ViewBinding(YueDetailActivity target, View source) {
    this.target = target;

    target.rcyData = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyData'", RecyclerView.class);
    target.billDetailRefreshLayout = Utils.findRequiredViewAsType(source, R.id.billDetailRefreshLayout, "field 'billDetailRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YueDetailActivity target = this.target;
    // The target is cleared after the first unbind, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyData = null;
    target.billDetailRefreshLayout = null;
  }
}
