// Plain stand-in for the messaging service (can't run here): the element kinds the app tells apart.
package com.tencent.imsdk;

public enum TIMElemType {
    Text, Custom, GroupTips
}
