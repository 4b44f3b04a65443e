/*
 * Holds the single URL string given for an uploaded image; null until set.
 */
package com.elvetra.barablah.bean.responseBean;

/**
 * @because 上传头像
 */
public class UploadImgResponse {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
