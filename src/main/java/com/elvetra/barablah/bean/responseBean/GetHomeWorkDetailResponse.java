/*
 * Holds a homework as a list of modules, and each module holds its own ordered list of
 * CommonProblem entries.
 */
package com.elvetra.barablah.bean.responseBean;

import com.elvetra.barablah.bean.CommonProblem;
import java.util.List;

/**
 * @because 作业详情
 */
public class GetHomeWorkDetailResponse {
    /**
     * Both this list and each module's problems list are null until set, so walking from a module
     * to its problems needs two null checks.
     */
    private List<commonWorkMdule> items;

    public List<commonWorkMdule> getItems() {
        return items;
    }

    public void setItems(List<commonWorkMdule> items) {
        this.items = items;
    }

    /**
     * One module of the homework with its problems in order.
     */
    public static class commonWorkMdule {
        private List<CommonProblem> problems;

        public List<CommonProblem> getProblems() {
            return problems;
        }

        public void setProblems(List<CommonProblem> problems) {
            this.problems = problems;
        }
    }
}
