/*
 * View callback that receives the login result model wrapping a User once login succeeds.
 */
package com.elvetra.barablah.view;

import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseView;
import com.elvetra.barablah.bean.User;

/**
 * <p>
 * 登录成功View
 */

public interface LoginView extends BaseView {

    void doLoginSuccess(BaseModel<User> model);
}
