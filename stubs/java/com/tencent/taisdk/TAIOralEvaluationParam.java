// Plain stand-in for the oral evaluation service (can't run here): the settings the app fills in.
package com.tencent.taisdk;

import android.content.Context;

public class TAIOralEvaluationParam {
    public Context context;
    public String appId;
    public String soeAppId;
    public String sessionId;
    public int workMode;
    public int evalMode;
    public int storageMode;
    public int serverType;
    public int fileType;
    public double scoreCoeff;
    public String refText;
    public String secretId;
    public String secretKey;
}
