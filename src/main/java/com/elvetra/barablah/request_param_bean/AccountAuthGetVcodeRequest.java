/*
 * Request body for fetching a verification code, carrying the mobile number and a type string; it
 * can be filled through the constructor or field by field with setters.
 */
package com.elvetra.barablah.request_param_bean;

/**
 * description: 账号授权->获取验证码
 */
public class AccountAuthGetVcodeRequest {
    private String mobileNo;
    private String type;

    /**
     * Leaves both fields null until the setters run.
     */
    public AccountAuthGetVcodeRequest() {
    }

    public AccountAuthGetVcodeRequest(String mobileNo, String type) {
        this.mobileNo = mobileNo;
        this.type = type;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // Null fields appear as the text null.
        return "AccountAuthGetVcodeRequest{" +
                "mobileNo='" + mobileNo + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
