/*
 * Assigns the RecyclerView with id rcy_data to Vp_order's rcyData at bind time, failing if it is
 * absent or of another type. unbind nulls the field and throws if it is called a second time.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;

public class Vp_order_ViewBinding implements Unbinder {
  private Vp_order target;

  public Vp_order_ViewBinding(Vp_order target, View source) {
    this.target = target;

    target.rcyData = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Vp_order target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyData = null;
  }
}
