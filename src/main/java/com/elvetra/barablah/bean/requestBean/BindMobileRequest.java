/*
 * Request body carrying a check number, a mobile number and a wx_id string, all as Strings.
 */
package com.elvetra.barablah.bean.requestBean;

public class BindMobileRequest {
    /**
     * checkNo : string
     * mobileNo : string
     * wx_id : string
     */

    private String checkNo;
    private String mobileNo;
    /**
     * Uses a snake-case name so the field matches the wx_id key in the sample, and the getter and
     * setter keep the underscore too.
     */
    private String wx_id;

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getWx_id() {
        return wx_id;
    }

    public void setWx_id(String wx_id) {
        this.wx_id = wx_id;
    }
}
