/*
 * Carries a single boolean result flag, which is false when never set.
 */
package com.elvetra.barablah.bean.responseBean;

/**
 * @because 取消收藏 / 删除作品
 */
public class UnStoreUpResponse {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
