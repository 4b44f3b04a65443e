/*
 * Fills the logistics screen's title bar, two text views and recycler view from its layout by id
 * and type, and nulls those four fields on unbind.
 */
package com.elvetra.barablah.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CheckLogisticActivity_ViewBinding implements Unbinder {
  private CheckLogisticActivity target;

  public CheckLogisticActivity_ViewBinding(CheckLogisticActivity target) {
    // Looks in the window's decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CheckLogisticActivity_ViewBinding(CheckLogisticActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws with a message naming the field.
    target.checkLogisticTitleBar = Utils.findRequiredViewAsType(source, R.id.checkLogisticTitleBar, "field 'checkLogisticTitleBar'", CommonTitleBar.class);
    target.textExpressState = Utils.findRequiredViewAsType(source, R.id.textExpressState, "field 'textExpressState'", TextView.class);
    target.logisticAccountNo = Utils.findRequiredViewAsType(source, R.id.logisticAccountNo, "field 'logisticAccountNo'", TextView.class);
    target.logisticRecyclerView = Utils.findRequiredViewAsType(source, R.id.logisticRecyclerView, "field 'logisticRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckLogisticActivity target = this.target;
    // Unbinding again throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkLogisticTitleBar = null;
    target.textExpressState = null;
    target.logisticAccountNo = null;
    target.logisticRecyclerView = null;
  }
}
