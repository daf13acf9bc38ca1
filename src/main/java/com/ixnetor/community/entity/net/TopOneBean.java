/*
 * Headline task response holding a room id and a share configuration reused from
 * RespUserConfig.LiveshareEntity.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;

/**
 * “上头条”任务：有 roomid 时去直播间，否则按 shareConfig 分享
 */
public class TopOneBean extends BaseBean {
    public long roomid;
    public RespUserConfig.LiveshareEntity shareConfig;
}
