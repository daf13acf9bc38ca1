/*
 * Push payload for a friend request or its acceptance. Nested UserInfo holds the other user's
 * profile, with sex, age and lev stored as ints.
 */
package com.ixnetor.community.entity.im.msgpush;

/**
 * 加好友申请或接受申请的推送，userinfo 为对方资料
 */
public class AddFriendOrAcceptRequestBean {
    public UserInfo userinfo;
    /** 申请附言 */
    public String reason;

    public static class UserInfo {
        public String uid;
        public String nickname;
        public String face;
        public int sex;
        public int age;
        public int lev;
        public String constellation;
    }
}
