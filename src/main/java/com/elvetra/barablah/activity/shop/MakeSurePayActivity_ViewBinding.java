/*
 * Binds and clears MakeSurePayActivity's title bar field. The one-argument constructor searches
 * the window's decor view, the two-argument one searches a given view and fails if
 * makeSurePayTitleBar is absent or of the wrong type, and unbind sets the field back to null.
 */
package com.elvetra.barablah.activity.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MakeSurePayActivity_ViewBinding implements Unbinder {
    private MakeSurePayActivity target;

    public MakeSurePayActivity_ViewBinding(MakeSurePayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MakeSurePayActivity_ViewBinding(MakeSurePayActivity target, View source) {
        this.target = target;

        target.makeSurePayTitleBar = Utils.findRequiredViewAsType(source, R.id.makeSurePayTitleBar, "field 'makeSurePayTitleBar'", CommonTitleBar.class);
    }

    @Override
    public void unbind() {
        MakeSurePayActivity target = this.target;
        // Bindings can be cleared only once; a second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.makeSurePayTitleBar = null;
    }
}
