/*
 * Carries one integer type code for a change to the friend-request list.
 */
package com.ixnetor.community.entity.eventbus;

// 好友申请列表变化
public class FriendApplicationEvent {
    public int type;

    public FriendApplicationEvent(int type) {
        this.type = type;
    }
}
