/*
 * Sign-in request body holding the account and password, both set once in the constructor.
 */
package com.elvetra.barablah.request_param_bean;

/**
 * description: 账号授权->账号密码登录
 */
public class AccountAuthSigninRequest {
    private String account;
    private String password;

    public AccountAuthSigninRequest(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
