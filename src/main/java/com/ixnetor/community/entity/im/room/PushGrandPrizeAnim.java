package com.ixnetor.community.entity.im.room;

import com.ixnetor.community.entity.im.room.msg.BaseRoomMessage;

/**
 * 直播间大奖动画推送
 */
public class PushGrandPrizeAnim extends BaseRoomMessage {
}
