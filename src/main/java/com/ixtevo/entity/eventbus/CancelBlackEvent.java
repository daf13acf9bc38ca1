/*
 * Block-state change for one user: the uid and the new blackMask, both set in the constructor.
 */
package com.ixtevo.entity.eventbus;

/**
 * 拉黑状态变化：blackMask 1 为拉黑，0 为解除。
 */
public class CancelBlackEvent {
    public String uid;
    public int blackMask;

    public CancelBlackEvent(String uid, int blackMask) {
        this.uid = uid;
        this.blackMask = blackMask;
    }
}
