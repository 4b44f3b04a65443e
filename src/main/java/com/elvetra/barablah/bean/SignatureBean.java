package com.elvetra.barablah.bean;

/**
 * Upload signature for the media service, carried in data.
 */
public class SignatureBean extends ErrorBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
