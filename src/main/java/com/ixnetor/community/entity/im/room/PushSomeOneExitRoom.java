/*
 * A room packet for an exit push that carries the leaving user's ids and num, and it exposes the
 * id to use for that user.
 */
package com.ixnetor.community.entity.im.room;

import com.ixtevo.entity.RoomPacket;

//退出房间
public class PushSomeOneExitRoom extends RoomPacket {
    public int uid;
    public int realUid;
    public int num;

    /**
     * Falls back to uid when realUid is 0, so uid 42 with realUid 0 gives 42, while realUid 7
     * gives 7.
     */
    public int getRealUid() {
        return realUid == 0 ? uid : realUid;
    }

    @Override
    public String toString() {
        return "PushSomeOneExitRoom{" + "uid=" + uid + '}';
    }
}
