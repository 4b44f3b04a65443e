/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout by id in the given view and assigns
 * them to its fields. The caller supplies the inflated view, since a fragment has no window to
 * search. Unbind nulls both fields and may run only once.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;

public class TextbooksFragment_ViewBinding implements Unbinder {
  private TextbooksFragment target;

  public TextbooksFragment_ViewBinding(TextbooksFragment target, View source) {
    this.target = target;

    target.textBookRV = Utils.findRequiredViewAsType(source, R.id.textBookRV, "field 'textBookRV'", RecyclerView.class);
    target.textBookRefreshLayout = Utils.findRequiredViewAsType(source, R.id.textBookRefreshLayout, "field 'textBookRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TextbooksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw at the check above.
    this.target = null;

    target.textBookRV = null;
    target.textBookRefreshLayout = null;
  }
}
