/*
 * Returns the claimed task as the nested TasDataBean.TaskBean, which adds an icon and content.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 领取任务奖励的应答
 */
public class TaskAwardBean extends BaseBean {
    public TasDataBean.TaskBean task;
}
