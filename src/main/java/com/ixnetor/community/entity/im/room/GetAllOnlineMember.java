/*
 * A room packet that carries the list of room users currently online.
 */
package com.ixnetor.community.entity.im.room;

import com.ixtevo.entity.RoomPacket;

import java.util.List;

//获取房间在线列表， 主要用于主播
public class GetAllOnlineMember extends RoomPacket {
    public List<RoomUser> users;
}
