/*
 * Holds the result of a WeChat login: a success flag, a state string, the student's login data as
 * a LoginResponseData object, and WeChat info kept as a raw string, with plain accessors for each.
 */
package com.elvetra.barablah.bean.responseBean;

import com.elvetra.barablah.bean.LoginResponseData;

/**
 * 微信登录响应实体类
 */

public class WXLoginResponse {

    private boolean result;
    private String state;
    private LoginResponseData studentInfo;
    private String weChatInfo;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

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

    public String getWeChatInfo() {
        return weChatInfo;
    }

    public void setWeChatInfo(String weChatInfo) {
        this.weChatInfo = weChatInfo;
    }

    /**
     * Builds the text by concatenation and quotes the two strings, so a null state prints as
     * state='null', while studentInfo's own toString decides how its part reads.
     */
    @Override
    public String toString() {
        return "WXLoginResponse{" +
                "result=" + result +
                ", state='" + state + '\'' +
                ", studentInfo=" + studentInfo +
                ", weChatInfo='" + weChatInfo + '\'' +
                '}';
    }
}
