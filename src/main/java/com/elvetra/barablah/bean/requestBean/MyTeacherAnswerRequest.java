/*
 * Request body sending answer text for a single exercise.
 */
package com.elvetra.barablah.bean.requestBean;

public class MyTeacherAnswerRequest {
    /**
     * answer : 答案
     * exerciseId : 5
     */

    private String answer;
    /**
     * A long id that stays 0 if setExerciseId is never called, because primitives cannot be null.
     */
    private long exerciseId;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }
}
