/*
 * Holds an account string and a sign string behind plain getters and setters with no validation.
 */
package com.elvetra.barablah.bean.responseBean;

/**
 * @because 互动课堂登录签名
 */
public class InteractiveSignResponse {
    private String account;
    private String sign;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
