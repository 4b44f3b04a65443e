/*
 * Holds the registration form values, set one at a time through setters. No field is checked here,
 * so the phone format, code and password rules, and the agreement choice must be validated before
 * sending.
 */
package com.elvetra.barablah.bean.requestBean;

/**
 * WeChat registration: phone, SMS code, password, the WeChat id and the agreement flag.
 */
public class WeChatRegisterRequest {

    /**
     * mobileNo : 13800000000
     * checkNo : 1234
     * password : 123456
     * wx_id : o6_bmjrPTlm6_2sgVt7hMZOPfL2M
     * agree : true
     */

    private String mobileNo;
    private String checkNo;
    private String password;
    /**
     * The underscore name is kept as it stands, and its accessors are getWx_id and setWx_id.
     */
    private String wx_id;
    /**
     * This is a primitive boolean, so an unset flag reads false rather than being absent.
     */
    private boolean agree;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWx_id() {
        return wx_id;
    }

    public void setWx_id(String wx_id) {
        this.wx_id = wx_id;
    }

    public boolean isAgree() {
        return agree;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }
}
