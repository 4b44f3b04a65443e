package com.elvetra.barablah.bean.requestBean;

/**
 * Body carrying the short link to resolve.
 */
public class ShortUrlRequest {

    /**
     * shortUrl : abc123
     */

    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }
}
