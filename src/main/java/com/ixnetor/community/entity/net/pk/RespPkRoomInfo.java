/*
 * Nests the PK state three levels deep: the room info holds both sides, and each side holds its
 * top three contributors. Points are ints at both the side and the contributor level, and matchid
 * is a string like the one returned by RespPkInvite and RespStartMatching.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * 正在 PK 的房间信息（观众进房时同步）
 */
public class RespPkRoomInfo extends BaseBean {
    public PkRoomInfo data;

    public static class PkRoomInfo {
        public int status;//PK 状态，同 pkState
        public int remaintime;//剩余秒数
        public String matchid;
        public int type;
        public List<PkUser> list;//PK 双方

        public static class PkUser {
            public String uid;
            public String nickname;
            public String face;
            public int point;
            public String url;//拉流地址
            public int liveState;
            public List<TopDevoteUser> topthree;//贡献榜前三

            /**
             * 为某一方贡献 PK 点数的用户
             */
            public static class TopDevoteUser {
                public String uid;
                public String nickname;
                public String face;
                public int point;
            }
        }
    }
}
