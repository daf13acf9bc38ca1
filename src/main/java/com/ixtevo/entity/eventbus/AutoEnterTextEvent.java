/*
 * Object-typed carrier, so receivers must cast object before reading its text.
 */
package com.ixtevo.entity.eventbus;

/**
 * 网页要求在直播间输入框自动填入文字，object 为 WebViewAutoText。
 */
public class AutoEnterTextEvent {
    public Object object;

    public AutoEnterTextEvent(Object object) {
        this.object = object;
    }
}
