/*
 * Carries a follow state and the uid it applies to. The state should be one of the two STATE
 * constants, but the constructor does not check it.
 */
package com.ixnetor.community.entity.eventbus.room;

// 关注状态变化
public class FollowEvent {
    public static final int STATE_FOLLOWED = 1;
    public static final int STATE_NON_FOLLOW = 0;

    public int state;
    public String uid;

    public FollowEvent(int state, String uid) {
        this.state = state;
        this.uid = uid;
    }
}
