/*
 * Body with a single String taskId, null until setTaskId runs.
 */
package com.elvetra.barablah.bean.requestBean;

/**
 * 拼接任务状态：composeMedia 返回的任务 id
 */
public class ComposeTaskProgressRequest {

    /**
     * taskId : 1
     */

    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
