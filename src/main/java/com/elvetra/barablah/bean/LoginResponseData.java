/*
 * Holds the login result as Gson fills it. It has plain fields with getters and setters, and a
 * toString limited to three fields.
 */
package com.elvetra.barablah.bean;

/**
 * Signed-in student: the token sent as x-auth-token on later requests, the id and the grade.
 */
public class LoginResponseData {
    /**
     * Numeric id sent as text, e.g. "12".
     */
    private String id;
    /**
     * The token for later requests. It is not part of toString.
     */
    private String xauthToken;
    private String vipinfo;
    private String gradeName;
    /**
     * Stays 0 when the reply omits it.
     */
    private int gradeScoreId;
    private String headicon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXauthToken() {
        return xauthToken;
    }

    public void setXauthToken(String xauthToken) {
        this.xauthToken = xauthToken;
    }

    public String getVipinfo() {
        return vipinfo;
    }

    public void setVipinfo(String vipinfo) {
        this.vipinfo = vipinfo;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getGradeScoreId() {
        return gradeScoreId;
    }

    public void setGradeScoreId(int gradeScoreId) {
        this.gradeScoreId = gradeScoreId;
    }

    public String getHeadicon() {
        return headicon;
    }

    public void setHeadicon(String headicon) {
        this.headicon = headicon;
    }

    /**
     * Prints only id, gradeName and gradeScoreId. The token, vipinfo and headicon are left out of
     * the text.
     */
    @Override
    public String toString() {
        return "LoginResponseData{" +
                "id='" + id + '\'' +
                ", gradeName='" + gradeName + '\'' +
                ", gradeScoreId=" + gradeScoreId +
                '}';
    }
}
