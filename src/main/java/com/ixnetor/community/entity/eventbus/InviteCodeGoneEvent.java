package com.ixnetor.community.entity.eventbus;

// 邀请码任务已完成，隐藏邀请码入口
public class InviteCodeGoneEvent {
}
