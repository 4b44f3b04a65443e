/*
 * Holds one row of a QMUI sectioned list. The three Model methods let the list tell which rows
 * stand for the same change and which rows have changed content.
 */
package com.elvetra.barablah.bean;

import com.qmuiteam.qmui.widget.section.QMUISection;

/**
 * Item model for a QMUI sectioned list: one credit change under a campus header, with the balance
 * after it.
 */
public class LearnScoreSectionItem implements QMUISection.Model<LearnScoreSectionItem> {
    /**
     * Epoch time in milliseconds.
     */
    private long createdAt;
    private int score;
    private int balance;
    /**
     * Source of the change: OnlineLesson, Comment, Homework, Admin, Exchange or No_Exchange.
     */
    private String type;
    private String reason;

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Copies all five fields into a new object, so later setter calls on this row do not change
     * the snapshot the diff compares against.
     */
    @Override
    public LearnScoreSectionItem cloneForDiff() {
        LearnScoreSectionItem item = new LearnScoreSectionItem();
        item.createdAt = createdAt;
        item.score = score;
        item.balance = balance;
        item.type = type;
        item.reason = reason;
        return item;
    }

    /**
     * A row's identity is its time plus its type, both compared null-safely. Two changes of the
     * same type in the same millisecond count as one item.
     */
    @Override
    public boolean isSameItem(LearnScoreSectionItem other) {
        return other != null && createdAt == other.createdAt && equalText(type, other.type);
    }

    /**
     * Same item, and also the same score, balance and reason. A change in any of these marks the
     * row for redraw.
     */
    @Override
    public boolean isSameContent(LearnScoreSectionItem other) {
        return isSameItem(other) && score == other.score && balance == other.balance
                && equalText(reason, other.reason);
    }

    /**
     * Two nulls count as equal; null never equals a non-null text.
     */
    private static boolean equalText(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
