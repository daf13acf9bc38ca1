/*
 * Push packet announcing that a PK has started, adding only an int countdown to RoomPacket.
 */
package com.ixnetor.community.entity.im.pk;

import com.ixtevo.entity.RoomPacket;

/**
 * pk开始
 */
//{"countdown":679,"type":22,"msg":"pk\u5f00\u59cb","width":0,"height":0}

public class PushPkStart extends RoomPacket{
    public int countdown;//倒计时
}
