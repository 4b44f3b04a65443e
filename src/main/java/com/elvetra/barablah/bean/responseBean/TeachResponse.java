/*
 * Holds one teacher's details as a flat set of fields: id, nickname, head icon, a deposit amount,
 * a count, a score string, a boolean attention flag and a detail text, each with a getter and
 * setter and no logic.
 */
package com.elvetra.barablah.bean.responseBean;

/**
 * @because 讲师详情
 */
public class TeachResponse {
    /**
     * Primitive fields such as id and count default to 0 when never set, so a 0 cannot be told
     * apart from a value that was never filled in.
     */
    private int id;
    private String nickname;
    private String headicon;
    /**
     * Held as a double, so it defaults to 0.0 and carries binary floating-point rounding; format
     * it before display.
     */
    private double deposit;
    private int count;
    /**
     * 整数字符串，星级个数由它决定
     */
    private String score;
    /**
     * Defaults to false when never set, and is read through isAttention rather than a get-prefixed
     * getter.
     */
    private boolean attention;
    private String detail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadicon() {
        return headicon;
    }

    public void setHeadicon(String headicon) {
        this.headicon = headicon;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
