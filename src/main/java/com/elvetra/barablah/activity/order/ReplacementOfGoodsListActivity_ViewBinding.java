/*
 * Binds the two views that ReplacementOfGoodsListActivity declares with @BindView. A constructor
 * looks each one up by id under a root view and stores it on the activity. unbind later clears
 * both fields and the stored target.
 */
package com.elvetra.barablah.activity.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ReplacementOfGoodsListActivity_ViewBinding implements Unbinder {
  private ReplacementOfGoodsListActivity target;

  public ReplacementOfGoodsListActivity_ViewBinding(ReplacementOfGoodsListActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public ReplacementOfGoodsListActivity_ViewBinding(ReplacementOfGoodsListActivity target,
      View source) {
    this.target = target;

    target.replacementOfGoodsTitleBar = Utils.findRequiredViewAsType(source, R.id.replacementOfGoodsTitleBar, "field 'replacementOfGoodsTitleBar'", CommonTitleBar.class);
    target.replacementOfGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.replacementOfGoodsRecyclerView, "field 'replacementOfGoodsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReplacementOfGoodsListActivity target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replacementOfGoodsTitleBar = null;
    target.replacementOfGoodsRecyclerView = null;
  }
}
