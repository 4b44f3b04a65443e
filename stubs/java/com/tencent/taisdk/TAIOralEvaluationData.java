// Plain stand-in for the oral evaluation service (can't run here): one chunk of audio to evaluate.
package com.tencent.taisdk;

public class TAIOralEvaluationData {
    public int seqId;
    public boolean bEnd;
    public byte[] audio;
}
