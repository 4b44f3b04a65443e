package com.elvetra.barablah.bean.requestBean;

/**
 * WeChat login with the openid, avatar and nickname the sign-in returned.
 */
public class WXCodeRequest {

    /**
     * openid : o6_bmjrPTlm6_2sgVt7hMZOPfL2M
     * headicon : http://example.com/a.png
     * name : abc
     */

    private String openid;
    private String headicon;
    private String name;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getHeadicon() {
        return headicon;
    }

    public void setHeadicon(String headicon) {
        this.headicon = headicon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
