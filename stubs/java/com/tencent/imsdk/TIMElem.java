// Plain stand-in for the messaging service (can't run here): one element of a message.
package com.tencent.imsdk;

public class TIMElem {
    private final TIMElemType type;

    public TIMElem(TIMElemType type) {
        this.type = type;
    }

    public TIMElemType getType() {
        return type;
    }
}
