/*
 * Binds the add-address activity's title bar from its layout and nulls it on unbind.
 */
package com.elvetra.barablah.activity.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Searches the window's decor view, so the content view must already be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    target.addAddressTitleBar = Utils.findRequiredViewAsType(source, R.id.addAddressTitleBar, "field 'addAddressTitleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // Unbinding twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addAddressTitleBar = null;
  }
}
