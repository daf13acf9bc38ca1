/*
 * Names the stranger by uid and the kind of change by type.
 */
package com.ixtevo.entity.eventbus;

/**
 * 陌生人会话变化。
 */
public class StrangerEvent {
    public int type;
    public String uid;

    public StrangerEvent(int type, String uid) {
        this.type = type;
        this.uid = uid;
    }
}
