package com.elvetra.barablah.event;

/**
 * EventBus 消息：配音提示框：删除草稿并返回
 */
public class DeleteDraftAndBackEvent {
}
