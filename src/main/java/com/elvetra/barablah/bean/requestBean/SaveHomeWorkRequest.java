/*
 * Request body pairing a long id with a CommonProblem, which in the sample holds question fields
 * and a list of answers.
 */
package com.elvetra.barablah.bean.requestBean;

import com.elvetra.barablah.bean.CommonProblem;

public class SaveHomeWorkRequest {

    /**
     * id : 1
     * problem : {"answers":[{"content":"未来的dream","imageUri":"asdfasdf"}],"questionContent":"怎么头去击打哪里","questionImage":"qwerqwe","questionTitle":"第一个题目"}
     */

    private long id;
    /**
     * The setter stores the reference it is given, so later changes to the passed CommonProblem
     * also show up here.
     */
    private CommonProblem problem;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public CommonProblem getProblem() {
        return problem;
    }

    public void setProblem(CommonProblem problem) {
        this.problem = problem;
    }
}
