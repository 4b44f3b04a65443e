/*
 * Request body pairing a mobile number with a vsCode string, both in package-private fields with
 * public accessors.
 */
package com.elvetra.barablah.bean.requestBean;

public class ModifyMobileRequest {

    String mobileNo;
    String vsCode;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getVsCode() {
        return vsCode;
    }

    public void setVsCode(String vsCode) {
        this.vsCode = vsCode;
    }
}
