/*
 * Extends RoomPacket with the id of the room a reply belongs to, read and written through a plain
 * getter and setter; the id is 0 until it is set.
 */
package com.ixnetor.community.entity.base;

import com.ixtevo.entity.RoomPacket;

/**
 * 直播间 socket 应答，fromRoomId 为消息所属的房间
 */
public class BaseRoomResponse extends RoomPacket {
    private int fromRoomId;

    public int getFromRoomId() {
        return fromRoomId;
    }

    public void setFromRoomId(int fromRoomId) {
        this.fromRoomId = fromRoomId;
    }
}
