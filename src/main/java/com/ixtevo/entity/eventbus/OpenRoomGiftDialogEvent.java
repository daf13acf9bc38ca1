package com.ixtevo.entity.eventbus;

/**
 * 打开直播间礼物面板。
 */
public class OpenRoomGiftDialogEvent {
}
