/*
 * Connects the five account rows in AccountActivity's layout to its onViewClicked handler. The
 * constructor finds each view by id under the given root, or under the window's decor view, and
 * gives it a debouncing click listener that forwards the tapped view. unbind removes all five
 * listeners and clears the references, and it may run only once.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;

public class AccountActivity_ViewBinding implements Unbinder {
    private AccountActivity target;

    private View pwdView;
    private View wxView;
    private View phoneView;
    private View zxView;
    private View permissionView;

    /**
     * Uses the activity's decor view as the root, so ids anywhere in its content can be found.
     */
    public AccountActivity_ViewBinding(AccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountActivity_ViewBinding(final AccountActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and its message names the
        // method that needed the view.
        pwdView = Utils.findRequiredView(source, R.id.ll_pwd, "method 'onViewClicked'");
        // The debouncing listener ignores repeat taps in quick succession, so a fast double tap
        // triggers onViewClicked only once.
        pwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        wxView = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
        wxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        phoneView = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
        phoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        zxView = Utils.findRequiredView(source, R.id.ll_zx, "method 'onViewClicked'");
        zxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        permissionView = Utils.findRequiredView(source, R.id.ll_permission, "method 'onViewClicked'");
        permissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is cleared before its field is nulled, so the views no longer keep
        // callbacks that refer to the activity.
        pwdView.setOnClickListener(null);
        pwdView = null;
        wxView.setOnClickListener(null);
        wxView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        zxView.setOnClickListener(null);
        zxView = null;
        permissionView.setOnClickListener(null);
        permissionView = null;
    }
}
