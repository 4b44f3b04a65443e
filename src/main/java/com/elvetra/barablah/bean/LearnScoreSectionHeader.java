/*
 * Header model for a QMUI sectioned list, holding a campus name, a total score and the score items
 * listed beneath it. The total is kept as text, so a value such as 1800.00 keeps both decimals as
 * sent.
 */
package com.elvetra.barablah.bean;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.ArrayList;

public class LearnScoreSectionHeader implements QMUISection.Model<LearnScoreSectionHeader> {
    /**
     * totalScore : 1800.00
     * details : [{"score":1000,"scoreTypeName":"曼联","createTime":333,"comment":"还不错"},{"score":100,"scoreTypeName":"切尔西","createTime":333,"comment":"骂娘中"}]
     */
    private String campusName;
    private String totalScore;
    /**
     * Starts as an empty list, but the constructor and setDetails replace it with the caller's
     * list, which may be null.
     */
    private ArrayList<LearnScoreSectionItem> details = new ArrayList<>();

    public LearnScoreSectionHeader(String campusName, String totalScore, ArrayList<LearnScoreSectionItem> details) {
        this.campusName = campusName;
        this.totalScore = totalScore;
        this.details = details;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public ArrayList<LearnScoreSectionItem> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<LearnScoreSectionItem> details) {
        this.details = details;
    }

    /**
     * Returns null instead of a copy of this header.
     */
    @Override
    public LearnScoreSectionHeader cloneForDiff() {
        return null;
    }

    /**
     * Answers false for every header passed in, including this one, and isSameContent below does
     * the same.
     */
    @Override
    public boolean isSameItem(LearnScoreSectionHeader other) {
        return false;
    }

    @Override
    public boolean isSameContent(LearnScoreSectionHeader other) {
        return false;
    }

}
