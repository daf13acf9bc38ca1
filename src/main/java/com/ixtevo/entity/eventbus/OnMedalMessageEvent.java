/*
 * Carries one flag, set at construction, telling subscribers whether to show the dot.
 */
package com.ixtevo.entity.eventbus;

/**
 * 勋章消息：是否显示“我的勋章”小红点。
 */
public class OnMedalMessageEvent {
    public boolean isShowRedPoint;

    public OnMedalMessageEvent(boolean isShowRedPoint) {
        this.isShowRedPoint = isShowRedPoint;
    }
}
