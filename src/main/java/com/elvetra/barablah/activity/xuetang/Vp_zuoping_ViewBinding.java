/*
 * Looks up the tab layout, pager and rl_zuopin views into the fragment's fields, failing if any is
 * missing or of the wrong type. It also attaches a debouncing click listener that forwards to
 * onViewClicked. unbind clears the fields, detaches that listener and throws if called twice.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.MyViewPager;

public class Vp_zuoping_ViewBinding implements Unbinder {
  private Vp_zuoping target;

  /**
   * Kept so that unbind can remove the click listener after the target's own field has been
   * nulled.
   */
  private View rlZuopinClickView;

  @UiThread
  public Vp_zuoping_ViewBinding(final Vp_zuoping target, View source) {
    this.target = target;

    target.tlZuoping = Utils.findRequiredViewAsType(source, R.id.tl_zuoping, "field 'tlZuoping'", TabLayout.class);
    target.vpZuoping = Utils.findRequiredViewAsType(source, R.id.vp_zuoping, "field 'vpZuoping'", MyViewPager.class);
    View view;
    // One lookup serves both the rlZuopin field and the click listener, so a failure message names
    // both.
    view = Utils.findRequiredView(source, R.id.rl_zuopin, "field 'rlZuopin' and method 'onViewClicked'");
    target.rlZuopin = Utils.castView(view, R.id.rl_zuopin, "field 'rlZuopin'", RelativeLayout.class);
    rlZuopinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Vp_zuoping target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before the listener is removed. This works because the listener is
    // reached through rlZuopinClickView and not through the target.
    target.tlZuoping = null;
    target.vpZuoping = null;
    target.rlZuopin = null;

    rlZuopinClickView.setOnClickListener(null);
    rlZuopinClickView = null;
  }
}
