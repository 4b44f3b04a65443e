package com.elvetra.barablah.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One homework or test question: its kind, title, score and reference media, and the items the
 * student answers. The same object is sent back in SaveHomeWorkRequest with the answers filled in.
 */
public class CommonProblem implements Serializable {
    private int id;
    /**
     * OneChoice, MulChoice, OneChoiceWithPic, MulChoiceWithPic, FillInBlank, Dictation,
     * ReadWithPic, WriteWithPic, Matching or Reading; it picks the page that shows the question.
     */
    private String type;
    private String name;
    private int score;
    /**
     * Picture or mp3 address shown above the items; may be empty.
     */
    private String referenceImage;
    private String audio;
    private String video;
    /**
     * 0 until the question has been answered and saved.
     */
    private int answerId;
    private List<CommonProblemItem> problems;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getReferenceImage() {
        return referenceImage;
    }

    public void setReferenceImage(String referenceImage) {
        this.referenceImage = referenceImage;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public List<CommonProblemItem> getProblems() {
        return problems;
    }

    public void setProblems(List<CommonProblemItem> problems) {
        this.problems = problems;
    }

    /**
     * One answerable item: the item text or picture, the student's answer and the correct answer.
     */
    public static class CommonProblemItem implements Serializable {
        private String problem;
        /**
         * The student's answer; choice items hold "true" when chosen, "" otherwise.
         */
        private String answer;
        private String correct;
        /**
         * Shuffled word offered beside the picture in matching questions.
         */
        private String randomCorrect;
        /**
         * "yes" once a recording has been scored.
         */
        private String isCheck;
        /**
         * Score of the recording, as text.
         */
        private String assess;

        public String getProblem() {
            return problem;
        }

        public void setProblem(String problem) {
            this.problem = problem;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getCorrect() {
            return correct;
        }

        public void setCorrect(String correct) {
            this.correct = correct;
        }

        public String getRandomCorrect() {
            return randomCorrect;
        }

        public void setRandomCorrect(String randomCorrect) {
            this.randomCorrect = randomCorrect;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public String getAssess() {
            return assess;
        }

        public void setAssess(String assess) {
            this.assess = assess;
        }
    }
}
