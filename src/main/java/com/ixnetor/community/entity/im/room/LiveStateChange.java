/*
 * A room packet that carries a live status and a state, along with named state values 0 and 1.
 */
package com.ixnetor.community.entity.im.room;

import com.ixtevo.entity.RoomPacket;

/**
 *
 * 直播状态操作
 */
public class LiveStateChange extends RoomPacket {

   public int status;
   public int state;

   public static final int STATE_RESUME = 0;
   public static final int STATE_PAUSE = 1;
}
