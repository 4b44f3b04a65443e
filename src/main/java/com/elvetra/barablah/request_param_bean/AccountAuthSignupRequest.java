/*
 * Sign-up request body holding the agree flag, checkNo, mobileNo, nickname and password, all fixed
 * by the single constructor, with no setters.
 */
package com.elvetra.barablah.request_param_bean;

/**
 * description: 账号授权->注册
 */
public class AccountAuthSignupRequest {

        private boolean agree;
        private String checkNo;
        private String mobileNo;
        private String nickname;
        private String password;

    public AccountAuthSignupRequest(boolean agree, String checkNo, String mobileNo, String nickname, String password) {
        this.agree = agree;
        this.checkNo = checkNo;
        this.mobileNo = mobileNo;
        this.nickname = nickname;
        this.password = password;
    }
}
