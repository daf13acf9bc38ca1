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
    }
}
