/*
 * Push packet that extends a PK punishment, adding two int time fields to the RoomPacket base.
 */
package com.ixnetor.community.entity.im.pk;

import com.ixtevo.entity.RoomPacket;

/**
 * pk延长惩罚
 */
//{"matchid":"38122223","extrapunishtime":10,"addtime":2,"point":0,"type":20}

public class PushPkExtendPunishTime  extends RoomPacket{
    public int extrapunishtime;//惩罚的新的时间
    public int addtime;//pk成功后增加的惩罚的时间
}
