/*
 * Push packet reporting that another user accepted a PK challenge, carrying the match, pk and
 * channel ids plus the accepter's display fields.
 */
package com.ixnetor.community.entity.im.pk;

import com.ixtevo.entity.RoomPacket;

/**
 * pk某人接受了你的挑战
 */
public class PushPkSomeoneAcceptYou extends RoomPacket {
    public int oncemore;
    public String matchid;
    public String pkid;
    public int timeout;
    public String nickname;
    public int lev;
    public String face;
    public String channelid;
    public int isLikePk;//是否是心动开的，派对不显示这个字段

    @Override
    public String toString() {
        // isLikePk is not included in this string, so log output built from it omits that field.
        return "PushPkSomeoneAcceptYou{" +
                "oncemore=" + oncemore +
                ", matchid='" + matchid + '\'' +
                ", pkid='" + pkid + '\'' +
                ", timeout=" + timeout +
                ", nickname='" + nickname + '\'' +
                ", lev=" + lev +
                ", face='" + face + '\'' +
                ", channelid='" + channelid + '\'' +
                '}';
    }
}
