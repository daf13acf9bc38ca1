/*
 * Carries one integer show-state code for the small broadcast.
 */
package com.ixnetor.community.entity.eventbus;

// 首页小广播的显示状态
public class DismissSmallBroadCastEvent {
    public int showState;

    public DismissSmallBroadCastEvent(int showState) {
        this.showState = showState;
    }
}
