package com.ixnetor.community.entity.eventbus;

// 任务完成：taskType 1 有未读任务，-1 清除未读
public class TaskCompleteEvent {
    public int taskType = 1;
}
