/*
 * Binds four WXRegisterActivity fields (logo, back bar, phone input and submit button). Back and
 * submit clicks go to onViewClicked(View), which tells them apart by the view passed in. Every id
 * must exist with the declared type, or the constructor throws. unbind() may run once.
 */
package com.elvetra.barablah.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.elvetra.barablah.R;

/**
 * Binds the views and clicks that WXRegisterActivity declares with @BindView and @OnClick.
 */
public class WXRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind() clears it; a later unbind() then sees null and throws.
     */
    private WXRegisterActivity target;

    /**
     * The same views as target.rlBack and target.btSubmit, kept separately so that unbind() can
     * still detach listeners after the target's fields are nulled.
     */
    private View rlBackView;
    private View btSubmitView;

    public WXRegisterActivity_ViewBinding(final WXRegisterActivity target, View source) {
        this.target = target;

        target.ivApp = Utils.findRequiredViewAsType(source, R.id.iv_app, "field 'ivApp'", ImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.editRegisterPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editRegisterPhoneNumber, "field 'editRegisterPhoneNumber'", EditText.class);
        target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", QMUIButton.class);
        rlBackView = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        btSubmitView = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
        // Debounced, so a fast double tap on submit calls the activity once.
        btSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WXRegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivApp = null;
        target.rlBack = null;
        target.editRegisterPhoneNumber = null;
        target.btSubmit = null;
        // Removing the listener frees the view from the anonymous class that holds target.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
    }
}
