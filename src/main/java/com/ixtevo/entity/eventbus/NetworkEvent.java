/*
 * Carries one network type code, set at construction, to subscribers.
 */
package com.ixtevo.entity.eventbus;

/**
 * 网络状态变化：networkType 1 WiFi，2 移动网络，3 无网络。
 */
public class NetworkEvent {
    public int networkType;

    public NetworkEvent(int networkType) {
        this.networkType = networkType;
    }
}
