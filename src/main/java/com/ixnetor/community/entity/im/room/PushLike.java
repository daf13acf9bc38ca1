/*
 * A room packet that carries a single like count in num.
 */
package com.ixnetor.community.entity.im.room;

import com.ixtevo.entity.RoomPacket;

/**
 * 首页点赞数
 */
public class PushLike extends RoomPacket {

   public int num;
}
