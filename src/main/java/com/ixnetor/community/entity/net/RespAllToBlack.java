/*
 * Reply to a block or unblock call. Nested User holds the other user's profile behind getters, and
 * the public setid names the group the user returns to after unblocking.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 拉黑或取消拉黑的应答：对方资料和取消拉黑后回到的分组
 */
public class RespAllToBlack extends BaseBean {
    private User user;
    /**
     * setid is the only public field; user is reached through getUser.
     */
    public String setid;

    public static class User {
        private int uid;
        private String face;
        private String nickname;
        private int sex;
        private int age;
        /**
         * lev and level are separate ints, and the class does not relate them to each other.
         */
        private int lev;
        private int level;
        private String constellation;

        public int getUid() {
            return uid;
        }

        public String getFace() {
            return face;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public int getLev() {
            return lev;
        }

        public int getLevel() {
            return level;
        }

        public String getConstellation() {
            return constellation;
        }
    }

    public User getUser() {
        return user;
    }
}
