/*
 * Carries a single result type value set at construction.
 */
package com.ixtevo.entity.eventbus;

/**
 * 手机登录反馈页的结果。
 */
public class PhoneLoginFeedbackEvent {
    public int type;

    public PhoneLoginFeedbackEvent(int type) {
        this.type = type;
    }
}
