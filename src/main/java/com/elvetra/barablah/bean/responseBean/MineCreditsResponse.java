/*
 * Plain holder for a list of LearnScoreSectionHeader entries; getItems returns the stored list
 * itself, or null if it was never set.
 */
package com.elvetra.barablah.bean.responseBean;

import com.elvetra.barablah.bean.LearnScoreSectionHeader;
import java.util.List;

/**
 * @because 我的学分
 */
public class MineCreditsResponse {
    private List<LearnScoreSectionHeader> items;

    public List<LearnScoreSectionHeader> getItems() {
        return items;
    }

    public void setItems(List<LearnScoreSectionHeader> items) {
        this.items = items;
    }
}
