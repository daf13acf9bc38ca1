package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 直播间活动入口
 */
public class RespRoomActivities extends BaseBean {
    public List<ActivitysBean> activitys;

    /**
     * customTimes 大于0时显示倒计时
     */
    public static class ActivitysBean {
        public String icon;
        public String url;
        public long customTimes;
        /** 1: opens in the room's half-screen web view sized height / width; else a full web page */
        public int urlType;
        public int width;
        public int height;
    }
}
