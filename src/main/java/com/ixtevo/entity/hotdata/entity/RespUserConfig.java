/*
 * Carries per-user settings as plain public fields: int feature switches, beauty filter values,
 * share entries, and private-message limits made up of imswitch, imconfig.lev, imChatStint and
 * imwhitelist.
 */
package com.ixtevo.entity.hotdata.entity;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * 用户配置：各功能开关、美颜参数、分享内容与私信限制。开关 1 为开，0 为关。
 */
public class RespUserConfig extends BaseBean {
    public int showMedia;
    public int sendgiftwitch;
    public int livechatswitch;
    /**
     * This is an Integer rather than an int, so it is null when unset, and unboxing it straight
     * into an int throws NullPointerException.
     */
    public Integer liveRichSwitch;
    public int chipShowSwitch;
    public int gameLuckyRouletteSwitch;
    public int liveWaySwitch;
    public int showFilterSwitch;
    public int showMyLiveSwitch;
    public int showWithdraw;
    public int videoCommentSwitch;
    /** 开播页“加油站”网页地址，空则不显示 */
    public String liveGasStation;
    /** 视频通话的码率档位 */
    public int videoRate;
    /** 私信所需的亲密度，-1 不限制 */
    public int imChatStint;

    /**
     * isBeautyFilter and beautyFilterKey use the same names as in RespLiveConfig.ConfigBean. pink,
     * red, white and softLength are ints, and no range is checked here.
     */
    public int isBeautyFilter;
    public String beautyFilterKey;
    public int pink;
    public int red;
    public int white;
    public int softLength;

    /** 1 按等级限制私信 */
    public int imswitch;
    public ImConfig imconfig;
    /** 不受私信限制的 uid */
    public List<String> imwhitelist;

    public List<LiveshareEntity> liveshare;

    public static class ImConfig {
        /** 可私信的最低等级 */
        public int lev;
    }

    public static class LiveshareEntity {
        /** 1 主播分享，2 观众分享 */
        public int stype;
        public String title;
        public String content;
        public String href;
        public String img;
    }
}
