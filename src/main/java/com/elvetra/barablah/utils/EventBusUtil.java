/*
 * Posts any object on the default EventBus to its subscribers for that type.
 */
package com.elvetra.barablah.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 发送消息
 */
public class EventBusUtil {

    public static void sendEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
