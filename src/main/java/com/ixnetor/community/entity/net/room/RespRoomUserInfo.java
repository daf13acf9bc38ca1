/*
 * User card in a live room. The nested User keeps uid and realUid, and level, realLevel and lev,
 * as separate ints with nothing here choosing between them, while the top level holds the gag and
 * manager flags, counts, rich and medals.
 */
package com.ixnetor.community.entity.net.room;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.Privilege;

import java.util.List;

/**
 * 直播间用户名片。gag 为已被禁言，liveControl 为是房管
 */
public class RespRoomUserInfo extends BaseBean {
    public User user;
    public boolean gag;
    public boolean liveControl;
    public int likeme;//粉丝数
    public int ilike;//关注数
    public long rich;
    public List<String> medals;

    public static class User {
        public int uid;
        public int realUid;
        public int roomId;
        public String nickname;
        public String face;
        public String sign;
        public int sex;
        public int age;
        public int level;
        public int realLevel;
        public int lev;
        public long charm;
        public int isHide;
        public Privilege privilege;
    }
}
