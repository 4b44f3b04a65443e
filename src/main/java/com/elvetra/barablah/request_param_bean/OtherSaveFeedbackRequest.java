/*
 * Feedback submission body holding the text content and the int id of the feedback type.
 */
package com.elvetra.barablah.request_param_bean;

/**
 * description: 其他->提交建议
 */
public class OtherSaveFeedbackRequest {
    private String content;
    private int feedbackTypeId;

    public OtherSaveFeedbackRequest(String content, int feedbackTypeId) {
        this.content = content;
        this.feedbackTypeId = feedbackTypeId;
    }
}
