/*
 * Reply for syncing the logged-in user: a top-level uid string, plus a UserEntity holding profile
 * fields, levels and several balances.
 */
package com.ixtevo.entity;

import com.ixtevo.base.BaseBean;

/**
 * 同步我的信息：当前登录用户的资料与账户余额。
 */
public class RespSyncMe extends BaseBean {
    /**
     * Kept as a String here, while UserEntity.uid is an int; the two are separate fields.
     */
    private String uid;
    public UserEntity user;

    public String getUid() {
        return uid;
    }

    public static class UserEntity {
        public int uid;
        public String nickname;
        public String face;
        public int sex;
        public String birth;
        public String sign;
        public String addr;
        public String constellation;
        public String height;
        public String weight;
        public String work;
        public String culture;
        public String cultureValue;
        /** 财富等级 */
        public int level;
        public int lev;
        public int isnew;
        /**
         * rich, diamond, chip, firefly and activebonds are all held as long counts.
         */
        public long rich;
        public long diamond;
        public long chip;
        public long firefly;
        public long activebonds;
        public Privilege privilege;
        public VideoVo videoVo;
        /** 绑定的手机号 */
        public String phone;
    }

    public static class VideoVo {
        /** 视频认证状态，2 为已认证 */
        public int videoAuthState;
    }
}
