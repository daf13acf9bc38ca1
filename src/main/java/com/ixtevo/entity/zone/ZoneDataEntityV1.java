/*
 * A public-field bean that does not extend BaseBean and reaches callers as the zoneData part of
 * ZoneHomeDataEntity. Its flags are ints where 1 means yes, as the field comments give.
 */
package com.ixtevo.entity.zone;

import java.util.List;

/**
 * 空间页的数据：关注与粉丝数、收入、与我的关系、直播状态、座驾与勋章、魅力贡献榜前几名与视频聊天设置。
 */
public class ZoneDataEntityV1 {
    /** 1 我关注了他 */
    public int isfollow;
    /** 1 我拉黑了他 */
    public int isblack;
    /** 1 是好友 */
    public int isfriend;
    public int myfollow;
    public int followme;
    /**
     * charm and rich are long, so totals beyond the int range still fit.
     */
    public long charm;
    public long rich;
    /** 座驾商城的页签 */
    public int vehicleMall;
    /** 1 正在直播 */
    public int liveState;
    /** 1 可视频聊天 */
    public int videoState;
    /**
     * motoringTotal and medalTotal are counts, while motoring and medals hold only the vehicle in
     * use and the worn medal images.
     */
    public int motoringTotal;
    /** 正在使用的座驾 */
    public Motoring motoring;
    public int medalTotal;
    /** 佩戴的勋章图片 */
    public List<String> medals;
    /**
     * Each entry carries only a face image, so showing the ranking needs nothing else from it.
     */
    public List<CharmUser> charmUsers;
    public ChatWith chatWith;

    public static class CharmUser {
        public String face;
    }

    public static class Motoring {
        public String resource;
    }

    public static class ChatWith {
        /** 1 开启视频聊天 */
        public int videoSwitch;
        /**
         * The prices and the videoAuthState code are plain ints, and succRatio and avgLevel are
         * floats; no range is enforced here.
         */
        public int videoPrice;
        public int audioPrice;
        /** 2 已通过视频认证 */
        public int videoAuthState;
        /** 接通率 */
        public float succRatio;
        /** 平均评分 */
        public float avgLevel;
    }
}
