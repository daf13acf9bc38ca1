package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * “上头条”任务：有 roomid 时去直播间，否则按 shareConfig 分享
 */
public class TopOneBean extends BaseBean {
    public int roomid;
    public ShareConfig shareConfig;

    public static class ShareConfig {
        public String title;
        public String content;
        public String href;
        public String img;
    }
}
