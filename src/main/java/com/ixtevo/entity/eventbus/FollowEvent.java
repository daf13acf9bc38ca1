/*
 * Passes state and uid straight to the parent constructor and adds no fields or behavior.
 */
package com.ixtevo.entity.eventbus;

/**
 * 关注状态变化。与直播间的关注事件是同一件事，订阅者收到的是父类。
 */
public class FollowEvent extends com.ixnetor.community.entity.eventbus.room.FollowEvent {

    public FollowEvent(int state, String uid) {
        super(state, uid);
    }
}
