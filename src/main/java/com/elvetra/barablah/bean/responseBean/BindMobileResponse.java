/*
 * Response to binding a phone to a WeChat account: a state word plus the login data.
 */
package com.elvetra.barablah.bean.responseBean;

import com.elvetra.barablah.bean.LoginResponseData;

/**
 * @because 微信绑定手机号/注册响应
 */
public class BindMobileResponse {
    /**
     * "unbind", "success" or "bind"; studentInfo is filled on "success".
     */
    private String state;
    /**
     * Nothing here fills this field, so it stays null unless the response sets it; check state
     * before reading it.
     */
    private LoginResponseData studentInfo;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public LoginResponseData getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(LoginResponseData studentInfo) {
        this.studentInfo = studentInfo;
    }
}
