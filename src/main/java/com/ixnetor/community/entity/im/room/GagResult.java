/*
 * A room packet that carries the uid of the user a gag action applied to.
 */
package com.ixnetor.community.entity.im.room;

import com.ixtevo.entity.RoomPacket;

/**
 * <p>
 * 禁言结果
 */
public class GagResult extends RoomPacket {

   public int uid;
}
