/*
 * Request body for posting a comment: the text, a score, the course and lesson ids as longs and
 * the course kind in type. Nothing here limits the score or checks the ids, so any int score and 0
 * ids are sent as given.
 */
package com.elvetra.barablah.bean.requestBean;

/**
 * A comment with its score on one lesson of a course.
 */
public class EditCommentRequest {

    /**
     * comment : 很好
     * courseId : 1
     * lessonId : 1
     * score : 5
     * type : playcourse
     */

    private String comment;
    private long courseId;
    private long lessonId;
    /**
     * An int, defaulting to 0 when never set.
     */
    private int score;
    private String type;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
