// Plain stand-in for the oral evaluation service (can't run here). oralEvaluation calls back at
// once with a TAIError of code 0 and a TAIOralEvaluationRet; no speech can be scored here, so its
// scores are 0 (the app then shows 0 stars).
package com.tencent.taisdk;

public class TAIOralEvaluation {
    private TAIOralEvaluationListener listener;

    public void setListener(TAIOralEvaluationListener listener) {
        this.listener = listener;
    }

    public void oralEvaluation(TAIOralEvaluationParam param, TAIOralEvaluationData data, TAIOralEvaluationCallback callback) {
        TAIError ok = new TAIError(0, "ok (stand-in: not scored)");
        if (callback != null) {
            callback.onResult(ok);
        }
        if (listener != null && data.bEnd) {
            listener.onEvaluationData(data, new TAIOralEvaluationRet(), ok);
        }
    }
}
