/*
 * Looks up the RecyclerView with id rcy_info into the fragment's rcyInfo field, failing if it is
 * missing or of another type. unbind nulls that field and the target, and calling it twice throws
 * IllegalStateException.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;

public class Vp_rcy_ViewBinding implements Unbinder {
  private Vp_rcy target;

  @UiThread
  public Vp_rcy_ViewBinding(Vp_rcy target, View source) {
    this.target = target;

    target.rcyInfo = Utils.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcyInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Vp_rcy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyInfo = null;
  }
}
