/*
 * Carries one integer type code for a change in read state.
 */
package com.ixnetor.community.entity.eventbus;

// 消息已读状态变化
public class MessageReadEvent {
    public int type;

    public MessageReadEvent(int type) {
        this.type = type;
    }
}
