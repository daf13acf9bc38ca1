/*
 * Carries one type value, set at construction, for subscribers to act on.
 */
package com.ixtevo.entity.eventbus;

/**
 * VIP 信息变化，刷新显示。
 */
public class VipInfoRefreshEvent {
    public int type;

    public VipInfoRefreshEvent(int type) {
        this.type = type;
    }
}
