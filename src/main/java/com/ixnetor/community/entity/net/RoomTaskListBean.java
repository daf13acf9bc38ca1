/*
 * Room daily tasks as a public list of TaskBean, with the unclaimed count kept as a separate int.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 直播间每日任务：dailyWaitReceiveTotal 为待领取数
 */
public class RoomTaskListBean extends BaseBean {
    public List<TaskBean> tasklist;
    public int dailyWaitReceiveTotal;
}
