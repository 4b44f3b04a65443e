/*
 * Binds ReceivingAddressActivity's three view fields by id, with a type check, and clears them in
 * unbind. Lookups use the window decor view unless another root is passed, and a second unbind
 * throws IllegalStateException because the first one clears the target.
 */
package com.elvetra.barablah.activity.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ReceivingAddressActivity_ViewBinding implements Unbinder {
  private ReceivingAddressActivity target;

  public ReceivingAddressActivity_ViewBinding(ReceivingAddressActivity target) {
    // Works only after setContentView, since the decor view must already hold the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingAddressActivity_ViewBinding(ReceivingAddressActivity target, View source) {
    this.target = target;

    target.receivingAddressTitleBar = Utils.findRequiredViewAsType(source, R.id.receivingAddressTitleBar, "field 'receivingAddressTitleBar'", CommonTitleBar.class);
    target.receivingAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.receivingAddressRecyclerView, "field 'receivingAddressRecyclerView'", RecyclerView.class);
    target.textAddReceivingAddress = Utils.findRequiredViewAsType(source, R.id.textAddReceivingAddress, "field 'textAddReceivingAddress'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    ReceivingAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receivingAddressTitleBar = null;
    target.receivingAddressRecyclerView = null;
    target.textAddReceivingAddress = null;
  }
}
