/*
 * Wires click handling for the five settings rows of PermissionActivity. Each row is looked up by
 * id in the root view and given a debouncing listener that forwards the clicked view to
 * onViewClicked, which switches on its id. The row views are kept in fields so unbind can remove
 * those listeners and drop the references. unbind throws if the bindings were already cleared.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  /**
   * One field per row, holding the view only so unbind can reach it.
   */
  private View rlSetting1View;
  private View rlSetting2View;
  private View rlSetting3View;
  private View rlSetting4View;
  private View rlSetting5View;

  /**
   * Without an explicit root, the activity's window decor view is searched, so the content view
   * must already be set.
   */
  public PermissionActivity_ViewBinding(PermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with the given description in its message, when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.rl_setting1, "method 'onViewClicked'");
    rlSetting1View = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so a
    // rapid double tap does not open settings twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting2, "method 'onViewClicked'");
    rlSetting2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting3, "method 'onViewClicked'");
    rlSetting3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting4, "method 'onViewClicked'");
    rlSetting4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting5, "method 'onViewClicked'");
    rlSetting5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener before nulling its field stops later clicks from reaching the
    // activity once unbound.
    rlSetting1View.setOnClickListener(null);
    rlSetting1View = null;
    rlSetting2View.setOnClickListener(null);
    rlSetting2View = null;
    rlSetting3View.setOnClickListener(null);
    rlSetting3View = null;
    rlSetting4View.setOnClickListener(null);
    rlSetting4View = null;
    rlSetting5View.setOnClickListener(null);
    rlSetting5View = null;
  }
}
