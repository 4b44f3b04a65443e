// Plain stand-in for the messaging service (can't run here): a message built locally from its elements.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private String customStr = "";

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public void setCustomStr(String str) {
        customStr = str;
    }

    public String getCustomStr() {
        return customStr;
    }
}
