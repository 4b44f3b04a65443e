/*
 * Response carrying three strings for the speaking evaluation: an app id, plus a secret id and key
 * pair. Nothing here processes them; each stays null until set.
 */
package com.elvetra.barablah.bean.responseBean;

/**
 * @because 口语评测签名
 */
public class EvaluationSignResponse {
    private String appId;
    private String secretId;
    private String secretKey;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSecretId() {
        return secretId;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
