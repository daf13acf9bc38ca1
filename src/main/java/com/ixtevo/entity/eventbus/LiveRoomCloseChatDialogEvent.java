package com.ixtevo.entity.eventbus;

/**
 * 直播间内关闭单聊弹窗。
 */
public class LiveRoomCloseChatDialogEvent {
}
