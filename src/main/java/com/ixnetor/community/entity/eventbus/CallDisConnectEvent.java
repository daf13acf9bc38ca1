package com.ixnetor.community.entity.eventbus;

// 通话断开
public class CallDisConnectEvent {
}
