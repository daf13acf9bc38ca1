/*
 * Top-level task list in which each entry is a TasDataBean group holding its own tasks.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 任务列表
 */
public class TaskListBean extends BaseBean {
    public List<TasDataBean> tasks;
}
