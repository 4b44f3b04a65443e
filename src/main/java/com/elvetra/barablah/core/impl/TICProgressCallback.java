/*
 * Callback contract with three events: success with typed data, an error with module, code and
 * message, and progress as an int.
 */
package com.elvetra.barablah.core.impl;

public interface TICProgressCallback<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);

    void onPrgress(int process);
}
