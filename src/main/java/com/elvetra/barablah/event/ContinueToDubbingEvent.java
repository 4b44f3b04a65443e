package com.elvetra.barablah.event;

/**
 * EventBus 消息：配音提示框：继续配音
 */
public class ContinueToDubbingEvent {
}
