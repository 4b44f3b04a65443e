/*
 * Binds eight LoginActivity fields, among them the account and password inputs, the login button,
 * the agreement checkbox and the WeChat icon, and wires six clickable views. Most clicks go to
 * onViewClicked(View). The WeChat icon also calls wx_login() right after it, and the
 * forgot-password link calls a no-argument onViewClicked(), so the activity needs both overloads.
 * Every lookup must succeed for the constructor to finish, and unbind() releases everything once.
 */
package com.elvetra.barablah.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.elvetra.barablah.R;

/**
 * Binds the views and clicks that LoginActivity declares with @BindView and @OnClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind(), which makes a second unbind() throw.
     */
    private LoginActivity target;

    /**
     * Kept only to detach listeners in unbind(). The tvXieYi and tv_forgetPsd views have no target
     * field and are reachable only through these references.
     */
    private View btLoginView;
    private View imageShowOrHidePasswordLogoView;
    private View tvXieYiView;
    private View ivWechatView;
    private View tvToLoginView;
    private View tvForgetPsdView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.tvToLogin = Utils.findRequiredViewAsType(source, R.id.tv_toLogin, "field 'tvToLogin'", TextView.class);
        target.ivApp = Utils.findRequiredViewAsType(source, R.id.iv_app, "field 'ivApp'", ImageView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
        target.imageShowOrHidePasswordLogo = Utils.findRequiredViewAsType(source, R.id.imageShowOrHidePasswordLogo, "field 'imageShowOrHidePasswordLogo'", ImageView.class);
        target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", QMUIButton.class);
        target.checkAgreeServiceAndClause = Utils.findRequiredViewAsType(source, R.id.checkAgreeServiceAndClause, "field 'checkAgreeServiceAndClause'", CheckBox.class);
        target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        btLoginView = Utils.findRequiredView(source, R.id.bt_login, "method 'onViewClicked'");
        // Debouncing drops a click that arrives before the previous one has been handled, so a
        // double tap on login reaches onViewClicked once.
        btLoginView.setOnClickListener(new DebouncingOnClickListener() {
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
        // Bound for its click only; the activity keeps no field for this view.
        tvXieYiView = Utils.findRequiredView(source, R.id.tvXieYi, "method 'onViewClicked'");
        tvXieYiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ivWechatView = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
        // Order matters here: onViewClicked(p0) runs to completion before wx_login(), and both
        // happen within one debounced click.
        ivWechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
                target.wx_login();
            }
        });
        tvToLoginView = Utils.findRequiredView(source, R.id.tv_toLogin, "method 'onViewClicked'");
        tvToLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvForgetPsdView = Utils.findRequiredView(source, R.id.tv_forgetPsd, "method 'onViewClicked'");
        // Also bound for its click only. It passes no view, so any change to the activity's
        // overloads has to keep onViewClicked() with no parameters.
        tvForgetPsdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToLogin = null;
        target.ivApp = null;
        target.etAccount = null;
        target.etPsd = null;
        target.imageShowOrHidePasswordLogo = null;
        target.btLogin = null;
        target.checkAgreeServiceAndClause = null;
        target.ivWechat = null;
        // Each listener is removed before its reference is dropped, so the views stop holding the
        // anonymous listeners that capture the activity.
        btLoginView.setOnClickListener(null);
        btLoginView = null;
        imageShowOrHidePasswordLogoView.setOnClickListener(null);
        imageShowOrHidePasswordLogoView = null;
        tvXieYiView.setOnClickListener(null);
        tvXieYiView = null;
        ivWechatView.setOnClickListener(null);
        ivWechatView = null;
        tvToLoginView.setOnClickListener(null);
        tvToLoginView = null;
        tvForgetPsdView.setOnClickListener(null);
        tvForgetPsdView = null;
    }
}
