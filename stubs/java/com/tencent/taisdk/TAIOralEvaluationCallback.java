// Plain stand-in for the oral evaluation service (can't run here): the call's completion callback.
package com.tencent.taisdk;

public interface TAIOralEvaluationCallback {
    void onResult(TAIError error);
}
