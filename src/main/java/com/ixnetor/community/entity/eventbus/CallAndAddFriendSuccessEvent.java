package com.ixnetor.community.entity.eventbus;

// 通话中加好友成功
public class CallAndAddFriendSuccessEvent {
}
