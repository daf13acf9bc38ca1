package com.ixtevo.entity.eventbus;

/**
 * 直播间任务状态：taskType 1 有任务完成，-1 任务已领取。
 */
public class TaskCompleteEvent {
    public int taskType;
}
