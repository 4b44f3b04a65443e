/*
 * Assigns Vp_myCreation's rcyInfo from the RecyclerView with id rcy_info, failing at bind time if
 * that view is missing or of another type. unbind sets the field back to null.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;

public class Vp_myCreation_ViewBinding implements Unbinder {
  private Vp_myCreation target;

  public Vp_myCreation_ViewBinding(Vp_myCreation target, View source) {
    this.target = target;

    target.rcyInfo = Utils.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcyInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Vp_myCreation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyInfo = null;
  }
}
