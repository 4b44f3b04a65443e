/*
 * Binds six WXBindActivity fields for linking a phone number: logo, back bar, phone and code
 * inputs, the get-code text and the submit button. It also wires submit, get-code and back clicks.
 * Submit and get-code pass the clicked view to onViewClicked(View), while back calls a no-argument
 * onViewClicked(), so the activity carries both overloads. unbind() clears all of this once.
 */
package com.elvetra.barablah.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.elvetra.barablah.R;

/**
 * Binds the views and clicks that WXBindActivity declares with @BindView and @OnClick.
 */
public class WXBindActivity_ViewBinding implements Unbinder {
    /**
     * Null after the first unbind(), and that null is what makes a second call throw.
     */
    private WXBindActivity target;

    /**
     * Click views kept only so that unbind() can remove their listeners. Each is the same view as
     * the matching target field.
     */
    private View btSubmitView;
    private View btnGetVerificationCodeView;
    private View rlBackView;

    public WXBindActivity_ViewBinding(final WXBindActivity target, View source) {
        this.target = target;

        target.ivApp = Utils.findRequiredViewAsType(source, R.id.iv_app, "field 'ivApp'", ImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.editRegisterPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editRegisterPhoneNumber, "field 'editRegisterPhoneNumber'", EditText.class);
        target.editVerificationCodeContent = Utils.findRequiredViewAsType(source, R.id.editVerificationCodeContent, "field 'editVerificationCodeContent'", EditText.class);
        // The get-code control is typed as a TextView in the field, but it is made clickable
        // through the listener below.
        target.btnGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.btnGetVerificationCode, "field 'btnGetVerificationCode'", TextView.class);
        target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", QMUIButton.class);
        btSubmitView = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
        // Debounced: a second tap before the first is handled is dropped, so one tap sends one
        // submit to the activity.
        btSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        btnGetVerificationCodeView = Utils.findRequiredView(source, R.id.btnGetVerificationCode, "method 'onViewClicked'");
        btnGetVerificationCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlBackView = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView.setOnClickListener(new DebouncingOnClickListener() {
            // Ignores p0 and calls the parameterless overload, so renaming or removing that
            // overload breaks this binding.
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WXBindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivApp = null;
        target.rlBack = null;
        target.editRegisterPhoneNumber = null;
        target.editVerificationCodeContent = null;
        target.btnGetVerificationCode = null;
        target.btSubmit = null;
        // Listeners are removed first, so the views release the anonymous classes that capture
        // target.
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
        btnGetVerificationCodeView.setOnClickListener(null);
        btnGetVerificationCodeView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
