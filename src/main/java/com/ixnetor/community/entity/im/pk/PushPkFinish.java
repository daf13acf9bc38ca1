/*
 * Holds the result of a finished PK, with one PkUser per side in list. getPkUser finds a side by
 * uid, getTopThree returns that side's contributor list, and getCountdown chooses between time and
 * timeout.
 */
package com.ixnetor.community.entity.im.pk;

import com.ixtevo.entity.RoomPacket;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.entity.net.pk.RespPkRoomInfo;

import java.util.List;

/**
 * pk结束
 */
public class PushPkFinish extends RoomPacket {
    public String content;//内容:pk结束
    public Integer timeout;//todo --- 可能是pk信息全无时候的一个点
    public Integer time;//todo --- 可能是上一次pk结束经过的时间。
    public String winner;//ttodo --- 胜利者，目前取值如果不为空，那么可能是pk点数相同的情况
    public List<PkUser> list;//pk双方的信息

    public static class PkUser {
        public String nickname;//昵称
        public String uid;//uid
        public String face;//脸
        public int lev;//等级
        public int point;//pkpoint
        public List<RespPkRoomInfo.PkRoomInfo.PkUser.TopDevoteUser> topthree;//输了的人的贡献榜
    }

    public List<RespPkRoomInfo.PkRoomInfo.PkUser.TopDevoteUser> getTopThree(String uid){
        // The uid must match an entry in list, because getPkUser returns null otherwise and
        // topthree is read from its result directly.
        return getPkUser(uid).topthree;
    }

    public PkUser getPkUser(String uid){
        for (PkUser pkUser : list) {
            if(StringUtils.equals(uid,pkUser.uid)){
                return pkUser;
            }
        }
        return null;
    }


    public int getCountdown() {
        // time takes precedence: with time 5 and timeout 30 the result is 5. timeout is used only
        // when time is null, and the result is 0 when both are null.
        if (time == null) {
            return timeout == null ? 0 : timeout;
        } else {
            return time;
        }
    }
}
