/*
 * Push packet for an incoming PK invitation: the inviter's details and ids sit in the nested
 * InviteInfo under data, while timeout stays at the top level.
 */
package com.ixnetor.community.entity.im.pk;

import com.ixtevo.entity.RoomPacket;

/**
 * pk 某人邀请你
 */
public class PushPkSomeoneInviteYou extends RoomPacket {
    public InviteInfo data;
    public int timeout;


    public static class InviteInfo {
        public int lev;
        public int uid;
        public String face;
        public int type;
        public int level;
        public int status;
        public String nickname;
        public String pkid;
        public String matchid;
        public int oncemore;
    }
}
