// Plain stand-in for the oral evaluation service (can't run here): the result the app reads.
// No speech is scored here, so suggestedScore is always 0.
package com.tencent.taisdk;

public class TAIOralEvaluationRet {
    public double suggestedScore;
}
