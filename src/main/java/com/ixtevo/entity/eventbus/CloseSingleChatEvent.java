package com.ixtevo.entity.eventbus;

/**
 * 关闭单聊页面。
 */
public class CloseSingleChatEvent {
}
