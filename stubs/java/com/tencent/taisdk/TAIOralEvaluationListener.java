// Plain stand-in for the oral evaluation service (can't run here): the evaluation events the app listens to.
package com.tencent.taisdk;

public interface TAIOralEvaluationListener {
    void onEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet ret, TAIError error);

    void onEndOfSpeech();

    void onVolumeChanged(int volume);
}
