/*
 * Wraps a single int eventType meant to match one of the class constants; the constructor accepts
 * any int without checking it against 600, 602 or 603.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 更新账户显示事件
 */
public class UpdateAccountEvent {

    /**
     * 更新钻石数量
     */
    public static final int EVENT_UPDATE_DIAMOND = 600;
    /**
     * 文字发送成功 使用余额发送
     */
    public static final int EVENT_SEND_TEXT_UPDATE_ACCOUNT = 602;

    /**
     * 更新余额
     */
    public static final int EVENT_UPDATE_ACCOUNT = 603;

    public int eventType;

    public UpdateAccountEvent(int eventType) {
        this.eventType = eventType;
    }
}
