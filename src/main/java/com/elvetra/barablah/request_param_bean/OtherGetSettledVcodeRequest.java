/*
 * Request body for the settle-in verification code, holding the mobile number and a type string
 * fixed by the constructor.
 */
package com.elvetra.barablah.request_param_bean;

/**
 * description: 其他->入驻获取验证码
 */
public class OtherGetSettledVcodeRequest {
    private String mobileNo;
    private String type;

    public OtherGetSettledVcodeRequest(String mobileNo, String type) {
        this.mobileNo = mobileNo;
        this.type = type;
    }
}
