package com.ixnetor.community.entity.eventbus;

// 关注主播状态变化
public class CareAnchorEvent {
}
