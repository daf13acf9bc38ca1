/*
 * Bundles another user's profile with relationship values, all public int fields whose codes and
 * units this class leaves undefined; isfriend sits inside User while friendIsBlack sits at the top
 * level.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 同步他人资料：用户资料和与我的关系
 */
public class RespSyncOthers extends BaseBean {
    public User user;
    public int friendIsBlack;
    public int followIntimacy;
    public int taskIntimacy;
    public int intimacy;
    public int toll;
    public int leader;
    public int msgExpiredTime;
    public int imChatStint;

    public static class User {
        public String uid;
        public String nickname;
        public String face;
        public int sex;
        public int age;
        public int level;
        public String constellation;
        public int isfriend;
    }
}
