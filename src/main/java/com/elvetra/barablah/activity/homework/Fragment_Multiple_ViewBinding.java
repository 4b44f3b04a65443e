/*
 * Binds the five view fields of Fragment_Multiple to views found by id in a root view, and unbind
 * sets them back to null. The lookups are required and typed, and a second unbind throws.
 */
package com.elvetra.barablah.activity.homework;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.homework.customView.PlayMp3View;

public class Fragment_Multiple_ViewBinding implements Unbinder {
  private Fragment_Multiple target;

  public Fragment_Multiple_ViewBinding(Fragment_Multiple target, View source) {
    this.target = target;

    // Throws if an id is not found in source or the view is not of the expected class.
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", GridView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWinScore = Utils.findRequiredViewAsType(source, R.id.tv_win_score, "field 'tvWinScore'", TextView.class);
    target.mp3PlayView = Utils.findRequiredViewAsType(source, R.id.mp3_play_view, "field 'mp3PlayView'", PlayMp3View.class);
    target.ivRefImage = Utils.findRequiredViewAsType(source, R.id.iv_ref_image, "field 'ivRefImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    Fragment_Multiple target = this.target;
    // Stops a repeated unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment keeps no views once unbound.
    target.gvData = null;
    target.tvName = null;
    target.tvWinScore = null;
    target.mp3PlayView = null;
    target.ivRefImage = null;
  }
}
