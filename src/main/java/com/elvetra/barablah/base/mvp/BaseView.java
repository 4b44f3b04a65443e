/*
 * Screen callbacks for showing an error message, toggling a loading indicator, and handling a
 * BaseModel's error codes.
 */
package com.elvetra.barablah.base.mvp;

public interface BaseView {
    /**
     * 显示错误信息
     */
    void showError(String errorMsg);

    /**
     * 显示加载
     */
    void showLoading();
    /**
     * 隐藏加载
     */
    void hideLoading();
    /**
     * 处理不同的错误码
     */
    void onErrorCode(BaseModel model);
}
