// Plain stand-in for the oral evaluation service (can't run here): an error code and description (0 = no error).
package com.tencent.taisdk;

public class TAIError {
    public int code;
    public String desc;

    public TAIError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "TAIError{code=" + code + ", desc=" + desc + "}";
    }
}
