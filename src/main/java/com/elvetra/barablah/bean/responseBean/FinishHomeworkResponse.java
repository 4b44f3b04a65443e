/*
 * Holds the result of submitting homework: a score, an error count, a count of problems still to
 * be marked and a list of problem entries. This class and its nested item class both implement
 * Serializable, so the whole result can travel as one serialized object, provided the list stored
 * here is itself serializable.
 */
package com.elvetra.barablah.bean.responseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @because 完成作业结果
 */
public class FinishHomeworkResponse implements Serializable {
    private int score;
    private int errorNums;
    /**
     * Number of problems left for the teacher to mark.
     */
    private int typeCount;
    /**
     * setItems stores whatever List it is given; a non-serializable list implementation here makes
     * serializing the whole response fail.
     */
    private List<FinishHomeworkItem> items;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getErrorNums() {
        return errorNums;
    }

    public void setErrorNums(int errorNums) {
        this.errorNums = errorNums;
    }

    public int getTypeCount() {
        return typeCount;
    }

    public void setTypeCount(int typeCount) {
        this.typeCount = typeCount;
    }

    public List<FinishHomeworkItem> getItems() {
        return items;
    }

    public void setItems(List<FinishHomeworkItem> items) {
        this.items = items;
    }

    /**
     * One wrongly answered problem.
     */
    public static class FinishHomeworkItem implements Serializable {
        private int id;
        private String problemName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProblemName() {
            return problemName;
        }

        public void setProblemName(String problemName) {
            this.problemName = problemName;
        }
    }
}
