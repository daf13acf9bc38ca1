package com.ixtevo.entity.eventbus;

/**
 * 隐藏动态列表中的新消息提示条。
 */
public class OnMomentMessageHideEvent {
}
