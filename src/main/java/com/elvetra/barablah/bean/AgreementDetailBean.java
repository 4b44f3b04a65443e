package com.elvetra.barablah.bean;

/**
 * One agreement (for example the account cancellation agreement); content is HTML.
 */
public class AgreementDetailBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
