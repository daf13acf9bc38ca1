/*
 * Push packet sent when a PK match is found, listing the matched users in list along with the
 * match and channel ids, a timeout and an isLikePk flag.
 */
package com.ixnetor.community.entity.im.pk;

import com.ixtevo.entity.RoomPacket;

import java.util.List;

/**
 * pk匹配成功
 */
public class PushPkMatchingSuccess extends RoomPacket {
    public List<PkUser> list;
    public int timeout;//todo --- 注意了，这是本次PK进行时间的设定值。
    public int type;
    public String channelid;
    public String matchid;
    public int isLikePk;//是否是心动开的，派对不显示这个字段

    public static class PkUser {
        public String nickname;
        public String uid;
        public String face;
        public int lev;
    }
}
