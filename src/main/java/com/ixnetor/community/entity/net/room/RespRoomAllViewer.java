/*
 * Online viewers as a public list of RoomUser, the same entry type that the guardian list uses.
 */
package com.ixnetor.community.entity.net.room;

import com.ixtevo.base.BaseBean;
import com.ixnetor.community.entity.im.room.RoomUser;

import java.util.List;

/**
 * 直播间在线观众
 */
public class RespRoomAllViewer extends BaseBean {
    public List<RoomUser> users;
}
