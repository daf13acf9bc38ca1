/*
 * Carries one call-state code in a public mutable field.
 */
package com.ixnetor.community.entity.eventbus;

// 通话状态：0来电，1挂断，2接通
public class CallComingEvent {
    public int type;

    public CallComingEvent(int type) {
        this.type = type;
    }
}
