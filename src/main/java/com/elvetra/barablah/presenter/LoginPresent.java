/*
 * Presenter for the login screen; the constructor hands the LoginView to BasePresenter, which
 * holds it as the UI reference.
 */
package com.elvetra.barablah.presenter;

import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.view.LoginView;

public class LoginPresent extends BasePresenter<LoginView> {
    /**
     * 持有一个IView(UI)层的接口引用
     *
     * @param baseUIView
     */
    public LoginPresent(LoginView baseUIView) {
        super(baseUIView);
    }

    public void toLogin() {
    }
}
