/*
 * Settle-in application body with contact name, contact phone, referral code, region id, remark
 * and verification code. It can be built whole through the six-argument constructor, or built
 * empty and then filled by its setters; each getter returns whatever was last stored.
 */
package com.elvetra.barablah.request_param_bean;

/**
 * description: 其他->入驻申请
 */
public class OtherSettledInRequest {

    private String linkerName;
    private String linkerTelephone;
    private String referralCode;
    private int regionId;
    private String remark;
    private String vcode;

    /**
     * Arguments go straight into fields in the order shown, so swapping the two leading strings
     * would silently mix up name and phone.
     */
    public OtherSettledInRequest(String linkerName, String linkerTelephone, String referralCode, int regionId, String remark, String vcode) {

        this.linkerName = linkerName;
        this.linkerTelephone = linkerTelephone;
        this.referralCode = referralCode;
        this.regionId = regionId;
        this.remark = remark;
        this.vcode = vcode;
    }

    public String getLinkerName() {
        return linkerName;
    }

    public void setLinkerName(String linkerName) {
        this.linkerName = linkerName;
    }

    public String getLinkerTelephone() {
        return linkerTelephone;
    }

    public void setLinkerTelephone(String linkerTelephone) {
        this.linkerTelephone = linkerTelephone;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    /**
     * Starts with all strings null and regionId 0 until the setters assign them.
     */
    public OtherSettledInRequest() {
    }
}
