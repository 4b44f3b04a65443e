/*
 * Wraps one boolean result; an instance never given a value reports false.
 */
package com.elvetra.barablah.bean.responseBean;

/**
 * @because 操作结果
 */
public class ResultBolleanResponse {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
