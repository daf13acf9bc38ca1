package com.ixnetor.community.entity.im.pk;

import com.ixtevo.entity.RoomPacket;

/**
 * pk放弃
 */
//{"msg":"o/s","price":0,"pkid":"38122223","point":0,"type":18}

public class PushPkDestroy extends RoomPacket {
}
