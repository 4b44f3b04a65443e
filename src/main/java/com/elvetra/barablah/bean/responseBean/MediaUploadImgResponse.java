/*
 * Holds a single url string with a plain getter and setter.
 */
package com.elvetra.barablah.bean.responseBean;

/**
 * @because 上传作答图片或录音
 */
public class MediaUploadImgResponse {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
