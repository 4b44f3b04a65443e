/*
 * Holds one learning report: paper and testing names, level, campus, suggestion, an int score, a
 * test time and two time lengths, plus nested member details, classroom activity values and a list
 * of ability scores. The nested objects and the list are separate fields that may each be null
 * when unset, so callers check member, activity and ability before reading into them.
 */
package com.elvetra.barablah.bean.responseBean;

import java.util.List;

/**
 * @because 学习报告详情
 */
public class LessonMyreportResponse {
    private String paperName;
    private String testingCatname;
    private String testingLevel;
    private String campusName;
    private String suggestion;
    /**
     * score is a primitive int, so a report with no score reads as 0 and cannot be told apart from
     * a real zero.
     */
    private int score;
    /**
     * testTime is kept as a String and is not parsed here.
     */
    private String testTime;
    /**
     * Comparing testingTimeLength with paperTimelength needs floating division: with 25 and 30, 25
     * / 30 in int math gives 0, while 25 / 30.0 gives about 0.833.
     */
    private int testingTimeLength;
    private int paperTimelength;
    private MemberBean member;
    private ActivityBean activity;
    /**
     * ability may be null or empty, so iterate only after a null check.
     */
    private List<Ability> ability;

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getTestingCatname() {
        return testingCatname;
    }

    public void setTestingCatname(String testingCatname) {
        this.testingCatname = testingCatname;
    }

    public String getTestingLevel() {
        return testingLevel;
    }

    public void setTestingLevel(String testingLevel) {
        this.testingLevel = testingLevel;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public int getTestingTimeLength() {
        return testingTimeLength;
    }

    public void setTestingTimeLength(int testingTimeLength) {
        this.testingTimeLength = testingTimeLength;
    }

    public int getPaperTimelength() {
        return paperTimelength;
    }

    public void setPaperTimelength(int paperTimelength) {
        this.paperTimelength = paperTimelength;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public List<Ability> getAbility() {
        return ability;
    }

    public void setAbility(List<Ability> ability) {
        this.ability = ability;
    }

    /**
     * 测试学员
     */
    public static class MemberBean {
        private String nickname;
        /**
         * age is an int, so an absent age reads as 0.
         */
        private int age;
        /**
         * gender is a free String, and nothing here limits its values.
         */
        private String gender;
        private String headicon;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getHeadicon() {
            return headicon;
        }

        public void setHeadicon(String headicon) {
            this.headicon = headicon;
        }
    }

    /**
     * 课堂表现，0-100
     */
    public static class ActivityBean {
        /**
         * Each value is an int, so turning it into a fraction needs floating division: 80 / 100.0
         * gives 0.8, while 80 / 100 gives 0.
         */
        private int attention;
        private int completion;
        private int participation;

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public int getCompletion() {
            return completion;
        }

        public void setCompletion(int completion) {
            this.completion = completion;
        }

        public int getParticipation() {
            return participation;
        }

        public void setParticipation(int participation) {
            this.participation = participation;
        }
    }

    /**
     * 一项能力的得分率（百分比）
     */
    public static class Ability {
        private String name;
        /**
         * scoreScale is a double percentage, so 87.5 stays 87.5 rather than being rounded, and
         * dividing it by 100 gives the fraction 0.875.
         */
        private double scoreScale;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getScoreScale() {
            return scoreScale;
        }

        public void setScoreScale(double scoreScale) {
            this.scoreScale = scoreScale;
        }
    }
}
