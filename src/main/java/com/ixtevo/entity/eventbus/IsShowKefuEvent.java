/*
 * Wraps the page payload as an Object; receivers cast it back before use.
 */
package com.ixtevo.entity.eventbus;

/**
 * 网页要求显示或隐藏客服按钮，object 为 WebViewIsShowKefu。
 */
public class IsShowKefuEvent {
    public Object object;

    public IsShowKefuEvent(Object object) {
        this.object = object;
    }
}
