/*
 * User agreement request carrying only the agreement's int id.
 */
package com.elvetra.barablah.request_param_bean;

/**
 * description: 其他->用户协议
 */
public class OtherUserAgreementRequest {
    private int userAgreementId;

    public OtherUserAgreementRequest(int userAgreementId) {
        this.userAgreementId = userAgreementId;
    }
}
