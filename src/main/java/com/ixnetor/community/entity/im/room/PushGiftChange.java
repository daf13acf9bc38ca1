/*
 * A room packet for a gift-change push that carries experience values, bonds, popularity, chips, a
 * heat rank and a guard count for updating room counters.
 */
package com.ixnetor.community.entity.im.room;

import com.ixtevo.entity.RoomPacket;
import com.ixnetor.community.biz_rank_list.entity.HeatRank;

public class PushGiftChange extends RoomPacket {

    //abc旧经验值
    public int gold;
    //abc可用多少旧经验值可以升级
    public int changebonds;
    //牵绊数量
    public int bonds;
    //总人气
    public int gift;
    public double chip;
    public HeatRank hotResult;
    public int monGuard;
}
