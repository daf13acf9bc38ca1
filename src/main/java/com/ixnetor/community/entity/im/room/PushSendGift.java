/*
 * A room packet for a gift push that describes the sender and receiver, the gift id and count,
 * resource URL and checksums, the send type, the lottery value, the full GiftBean and a mystic
 * flag.
 */
package com.ixnetor.community.entity.im.room;

import com.ixtevo.entity.Privilege;
import com.ixtevo.entity.RoomPacket;
import com.ixtevo.resource.entity.GiftBean;

public class PushSendGift extends RoomPacket {

    public UserEntity fromuser;
    public UserEntity touser;
    public int gid;
    public int num;
    public int larea;
    public String gifturl;
    // 礼物md5
    public String giftDataMd5;
    public String giftDataKey;
    public String giftmd5;

    public int sendType;
    public long lottery; //转盘礼物
    public GiftBean giftInfo;
    public int mystic;

    /**
     * Profile of one side of the gift, either fromuser or touser, where uid is a String here while
     * realUid is an int, and gag and guardian are long values.
     */
    public static class UserEntity {
        public String uid;
        public int isnew;
        public String xingzuo;
        public String nickname;
        public int level;
        public int lev;
        public int age;
        public int sex;
        public int realLevel;
        public int realUid;
        public long gag;
        public String face;
        public Privilege privilege;
        public int isHide;
        public long guardian;
    }
}
