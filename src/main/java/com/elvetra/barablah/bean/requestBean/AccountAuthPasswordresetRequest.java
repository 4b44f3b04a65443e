package com.elvetra.barablah.bean.requestBean;

/**
 * Password reset: phone number, SMS code and the new password, all as Strings.
 */
public class AccountAuthPasswordresetRequest {

    /**
     * mobileNo : 13800000000
     * vcode : 1234
     * pwd : 123456
     */

    private String mobileNo;
    private String vcode;
    private String pwd;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
