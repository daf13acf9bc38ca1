/*
 * A room packet that names a gagged user by uid and nickname, together with the end time of the
 * gag.
 */
package com.ixnetor.community.entity.im.room;

import com.ixtevo.entity.RoomPacket;

/**
 * <p>
 * 有人被禁言
 */
public class PushSomeoneBeGag extends RoomPacket {

    public long gagEndTime;
    public long uid;
    public String nickname;
}
