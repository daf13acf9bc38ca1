package com.ixtevo.entity.eventbus;

/**
 * 收到新动态消息的推送。
 */
public class OnMomentMessageEvent {
}
