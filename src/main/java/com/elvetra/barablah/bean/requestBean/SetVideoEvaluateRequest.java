/*
 * Carrier for one work's evaluation result. It stores values only and does no averaging or range
 * checking, so each mean must be computed before it is set.
 */
package com.elvetra.barablah.bean.requestBean;

/**
 * 设置作品评测结果：作品 id 与各句评分的平均值（综合、准确度、完整度、流利度）
 */
public class SetVideoEvaluateRequest {

    /**
     * id : 1
     * score : 80.5
     * accuracy : 78.2
     * integrity : 95.0
     * fluency : 81.3
     */

    private String id;
    /**
     * Each of the four scores is a per-sentence average; for example, sentence scores of 80 and 81
     * give 80.5.
     */
    private double score;
    private double accuracy;
    private double integrity;
    private double fluency;

    public String getId() {
        return id;
    }

    /**
     * The work id is a String here, while MineVideoWorkDetailRequest names a work by a long id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public double getIntegrity() {
        return integrity;
    }

    public void setIntegrity(double integrity) {
        this.integrity = integrity;
    }

    public double getFluency() {
        return fluency;
    }

    public void setFluency(double fluency) {
        this.fluency = fluency;
    }
}
