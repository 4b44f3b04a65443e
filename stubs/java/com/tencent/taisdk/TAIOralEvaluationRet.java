// Plain stand-in for the oral evaluation service (can't run here): the result the app reads.
// No speech is scored here, so every score is always 0.
package com.tencent.taisdk;

public class TAIOralEvaluationRet {
    public double suggestedScore;
    public double pronAccuracy;
    public double pronFluency;
    public double pronCompletion;
}
