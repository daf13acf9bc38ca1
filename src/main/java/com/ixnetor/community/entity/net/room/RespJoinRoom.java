package com.ixnetor.community.entity.net.room;

import com.ixtevo.base.BaseBean;
import com.ixnetor.community.entity.im.room.EnterRoomResult;

import java.util.List;

/**
 * 进入直播间的应答。room 为房间信息；直播已结束（-20036）时 result 为本场统计
 */
public class RespJoinRoom extends BaseBean {
    public EnterRoomResult room;
    public RespLeaveRoom result;
    public String pullFlowUrl;//拉流地址
    public String giftKey;//房间专属礼物的 key
    public List<Integer> giftBlackList;//房间不可送的礼物 id
    public long guardian;//我守护主播的剩余时间，小于0为不是守护
    public int guardTotal;//守护人数
    public int pkinfo;//1 为正在 PK
}
