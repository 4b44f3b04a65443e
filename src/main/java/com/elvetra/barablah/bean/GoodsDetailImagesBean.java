package com.elvetra.barablah.bean;

/**
 * One picture of a goods detail banner; getXBannerUrl gives the address the banner loads.
 */
public class GoodsDetailImagesBean {
    private String url;

    public GoodsDetailImagesBean() {
    }

    public GoodsDetailImagesBean(String url) {
        this.url = url;
    }

    public String getXBannerUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
