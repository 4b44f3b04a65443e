/*
 * Binds MyPublishActivity's tab layout, pager and rl_zuopin to the layout and routes taps on
 * rl_zuopin to onViewClicked. The bound view is also kept in rlZuopinView so unbind can remove its
 * click listener as well as null the activity's fields. unbind runs once; a second call throws.
 */
package com.elvetra.barablah.activity.mine.xuetangInfo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.Tablayout.CommonTabLayout;

public class MyPublishActivity_ViewBinding implements Unbinder {
  private MyPublishActivity target;

  /**
   * Kept apart from target.rlZuopin because unbind nulls target's fields before it removes the
   * listener.
   */
  private View rlZuopinView;

  public MyPublishActivity_ViewBinding(MyPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPublishActivity_ViewBinding(final MyPublishActivity target, View source) {
    this.target = target;

    target.tlZuoping = Utils.findRequiredViewAsType(source, R.id.tl_zuoping, "field 'tlZuoping'", CommonTabLayout.class);
    target.vpZuoping = Utils.findRequiredViewAsType(source, R.id.vp_zuoping, "field 'vpZuoping'", ViewPager.class);
    View view;
    // The view is found once as a plain View, then cast for the field and reused for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_zuopin, "field 'rlZuopin' and method 'onViewClicked'");
    target.rlZuopin = Utils.castView(view, R.id.rl_zuopin, "field 'rlZuopin'", RelativeLayout.class);
    rlZuopinView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked, and
    // fastClick is checked there as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlZuoping = null;
    target.vpZuoping = null;
    target.rlZuopin = null;

    // Removing the listener stops a late tap from reaching an activity whose bindings are cleared.
    rlZuopinView.setOnClickListener(null);
    rlZuopinView = null;
  }
}
