package com.elvetra.barablah.event;

/**
 * EventBus 消息：个人信息已修改，刷新我的页面
 */
public class UpdateUserInforEvent {
}
