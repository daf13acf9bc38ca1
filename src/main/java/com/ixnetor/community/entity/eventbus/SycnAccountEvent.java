package com.ixnetor.community.entity.eventbus;

// 账户信息已同步（余额等）
public class SycnAccountEvent {
}
