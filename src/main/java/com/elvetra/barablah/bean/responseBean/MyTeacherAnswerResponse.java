/*
 * Flat holder for the result of submitting a class answer: an id, a reward string, an int score
 * and a status string.
 */
package com.elvetra.barablah.bean.responseBean;

/**
 * @because 提交课堂答题
 */
public class MyTeacherAnswerResponse {
    private int id;
    /**
     * 奖励：smile、hand、trophy、cry
     */
    private String reward;
    /**
     * A primitive int, so an unset score reads 0, the same as a real zero.
     */
    private int score;
    /**
     * Free text, unchecked.
     */
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
