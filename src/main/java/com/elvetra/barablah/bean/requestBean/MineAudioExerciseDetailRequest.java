package com.elvetra.barablah.bean.requestBean;

/**
 * Body naming the dubbing lesson by its lessonId String.
 */
public class MineAudioExerciseDetailRequest {

    /**
     * lessonId : 1
     */

    private String lessonId;

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }
}
