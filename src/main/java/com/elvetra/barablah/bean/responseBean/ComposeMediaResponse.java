/*
 * Single-field response; taskId stays null until set, and no other data comes with it.
 */
package com.elvetra.barablah.bean.responseBean;

/**
 * @because 配音合成响应
 */
public class ComposeMediaResponse {
    /**
     * 拼接任务 id，用于查询拼接进度
     */
    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
