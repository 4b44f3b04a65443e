package com.elvetra.barablah.event;

/**
 * EventBus 消息：配音提示框：保存并配下一个
 */
public class SaveAndDubbingNextEvent {
}
