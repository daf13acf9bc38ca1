/*
 * Carries the new mute flag for the live room.
 */
package com.ixnetor.community.entity.eventbus;

// 直播间静音设置
public class MuteSetEvent {
    public boolean muteValue;

    public MuteSetEvent(boolean muteValue) {
        this.muteValue = muteValue;
    }
}
