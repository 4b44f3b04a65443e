/*
 * Groups reward entries under one type string, and each nested item links an exercise id to a
 * reward given as text.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 学生奖惩响应
 */
public class StudentRewardResponse {
    private String type;
    private List<StudentRewardItem> items;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<StudentRewardItem> getItems() {
        return items;
    }

    public void setItems(List<StudentRewardItem> items) {
        this.items = items;
    }

    /**
     * Static nested item that can be created without an outer response, and its exerciseId is 0
     * until set.
     */
    public static class StudentRewardItem {
        private long exerciseId;
        /**
         * reward is free text, and no allowed values are checked here.
         */
        private String reward;

        public long getExerciseId() {
            return exerciseId;
        }

        public void setExerciseId(long exerciseId) {
            this.exerciseId = exerciseId;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }
    }
}
