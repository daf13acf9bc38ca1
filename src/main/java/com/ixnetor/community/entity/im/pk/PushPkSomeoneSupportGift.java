/*
 * Push packet for a gift sent during a PK. userinfo holds the sender, and incrvalue and firstblood
 * describe this gift. pkpointlist gives each side's current points as uid and point pairs in
 * RankInfo.
 */
package com.ixnetor.community.entity.im.pk;

import com.ixtevo.entity.RoomPacket;
import com.ixnetor.community.entity.net.pk.RespPkRoomInfo;

import java.util.List;

/**
 * pk某人支持了你
 */
//{"pkpointlist":[{"uid":"164519","point":0},{"uid":"9","point":0}],"matchid":"38128764","firstblood":0,"incrvalue":0,"userinfo":{},"type":16,"roomid":"3"}

public class PushPkSomeoneSupportGift extends RoomPacket {
    public RespPkRoomInfo.PkRoomInfo.PkUser.TopDevoteUser userinfo;//送礼用户信息
    public int roomid;//	房间id
    public int firstblood;//	第一滴血 0 无 1 有该次送礼
    public String matchid;//	匹配id,用以判断是在哪个pk里送了礼物
    public int incrvalue;//	该用户在该次送礼在房间贡献值
    public List<RankInfo> pkpointlist;//pk信息

    public static class RankInfo{
        public String uid;//uid
        public int point;//点数
    }
}
