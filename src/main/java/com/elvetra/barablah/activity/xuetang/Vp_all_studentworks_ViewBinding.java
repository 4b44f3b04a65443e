/*
 * Connects a Vp_all_studentworks instance to its inflated layout. The constructor assigns both
 * grids to the fragment's fields and routes clicks on the two "more" links to onViewClicked
 * through debouncing listeners, and unbind undoes every one of these steps.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.NoScrollGridView;

public class Vp_all_studentworks_ViewBinding implements Unbinder {
  private Vp_all_studentworks target;

  /**
   * The link views are kept so that unbind can detach their listeners.
   */
  private View tvMoreNewView;
  private View tvMoreHotView;

  public Vp_all_studentworks_ViewBinding(Vp_all_studentworks target, View source) {
    this.target = target;

    target.gvNewWorks = Utils.findRequiredViewAsType(source, R.id.gv_new_works, "field 'gvNewWorks'", NoScrollGridView.class);
    target.gvHot = Utils.findRequiredViewAsType(source, R.id.gv_hot, "field 'gvHot'", NoScrollGridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_more_new, "method 'onViewClicked'");
    tvMoreNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_hot, "method 'onViewClicked'");
    tvMoreHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Vp_all_studentworks target = this.target;
    // target is nulled on the first unbind, so a second call throws; the fragment must unbind
    // exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvNewWorks = null;
    target.gvHot = null;

    // Removing the listeners drops the links' references to the anonymous listeners, which point
    // back at the fragment.
    tvMoreNewView.setOnClickListener(null);
    tvMoreNewView = null;
    tvMoreHotView.setOnClickListener(null);
    tvMoreHotView = null;
  }
}
