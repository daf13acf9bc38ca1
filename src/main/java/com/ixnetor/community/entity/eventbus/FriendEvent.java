/*
 * Pairs a relation-change code with the uid of the other user.
 */
package com.ixnetor.community.entity.eventbus;

// 好友关系变化：0成为好友，2解除好友
public class FriendEvent {
    public int type;
    public String uid;

    public FriendEvent(int type, String uid) {
        this.type = type;
        this.uid = uid;
    }
}
