/*
 * Binds the eleven SubmitActivity fields of a sign-up form, among them phone, verification code,
 * password, nickname, the agreement checkbox and the submit button. It wires six views to
 * onViewClicked(View): back, get-code, show/hide password, agreement text, the link to login, and
 * submit. All six share one handler, so the activity tells them apart by the view it receives. The
 * constructor fails at the first missing or mistyped id, leaving earlier fields already set.
 * unbind() clears fields and listeners and can run once.
 */
package com.elvetra.barablah.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.elvetra.barablah.R;

/**
 * Binds the views and clicks that SubmitActivity declares with @BindView and @OnClick.
 */
public class SubmitActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). Its null state is the only guard against
     * unbinding twice.
     */
    private SubmitActivity target;

    /**
     * Six click views are kept just for unbind(). All but tvXieYiView are also held in target
     * fields; the agreement text view is held only here.
     */
    private View rlBackView;
    private View btnGetVerificationCodeView;
    private View imageShowOrHidePasswordLogoView;
    private View tvXieYiView;
    private View rlToLoginView;
    private View btSubmitView;

    public SubmitActivity_ViewBinding(final SubmitActivity target, View source) {
        this.target = target;

        // rl_back is looked up here as a field and again below as a click view. Both lookups
        // return the same view from source.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.ivApp = Utils.findRequiredViewAsType(source, R.id.iv_app, "field 'ivApp'", ImageView.class);
        target.editRegisterPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editRegisterPhoneNumber, "field 'editRegisterPhoneNumber'", EditText.class);
        target.editVerificationCodeContent = Utils.findRequiredViewAsType(source, R.id.editVerificationCodeContent, "field 'editVerificationCodeContent'", EditText.class);
        target.btnGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.btnGetVerificationCode, "field 'btnGetVerificationCode'", TextView.class);
        target.editRegisterPassword = Utils.findRequiredViewAsType(source, R.id.editRegisterPassword, "field 'editRegisterPassword'", EditText.class);
        target.imageShowOrHidePasswordLogo = Utils.findRequiredViewAsType(source, R.id.imageShowOrHidePasswordLogo, "field 'imageShowOrHidePasswordLogo'", ImageView.class);
        target.editNickName = Utils.findRequiredViewAsType(source, R.id.editNickName, "field 'editNickName'", EditText.class);
        target.rlToLogin = Utils.findRequiredViewAsType(source, R.id.rl_toLogin, "field 'rlToLogin'", RelativeLayout.class);
        target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", QMUIButton.class);
        target.checkAgreeServiceAndClause = Utils.findRequiredViewAsType(source, R.id.checkAgreeServiceAndClause, "field 'checkAgreeServiceAndClause'", CheckBox.class);
        // Looked up under a method description, so if the id is missing the exception names
        // onViewClicked rather than a field.
        rlBackView = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        // Debouncing keeps rapid repeat taps from reaching the activity more than once per handled
        // click.
        rlBackView.setOnClickListener(new DebouncingOnClickListener() {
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
        imageShowOrHidePasswordLogoView = Utils.findRequiredView(source, R.id.imageShowOrHidePasswordLogo, "method 'onViewClicked'");
        imageShowOrHidePasswordLogoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The agreement text is clickable but has no field. Tapping it still goes through the same
        // onViewClicked(View).
        tvXieYiView = Utils.findRequiredView(source, R.id.tvXieYi, "method 'onViewClicked'");
        tvXieYiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlToLoginView = Utils.findRequiredView(source, R.id.rl_toLogin, "method 'onViewClicked'");
        rlToLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        btSubmitView = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
        // The submit button gets the same debounced handling, so a quick double tap does not
        // submit the form twice through this listener.
        btSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SubmitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field is touched, so the binding counts as spent from this point on.
        this.target = null;

        target.rlBack = null;
        target.ivApp = null;
        target.editRegisterPhoneNumber = null;
        target.editVerificationCodeContent = null;
        target.btnGetVerificationCode = null;
        target.editRegisterPassword = null;
        target.imageShowOrHidePasswordLogo = null;
        target.editNickName = null;
        target.rlToLogin = null;
        target.btSubmit = null;
        target.checkAgreeServiceAndClause = null;
        // Removing each listener lets the view drop the anonymous class that captures target; then
        // the reference itself is dropped.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        btnGetVerificationCodeView.setOnClickListener(null);
        btnGetVerificationCodeView = null;
        imageShowOrHidePasswordLogoView.setOnClickListener(null);
        imageShowOrHidePasswordLogoView = null;
        tvXieYiView.setOnClickListener(null);
        tvXieYiView = null;
        rlToLoginView.setOnClickListener(null);
        rlToLoginView = null;
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
    }
}
