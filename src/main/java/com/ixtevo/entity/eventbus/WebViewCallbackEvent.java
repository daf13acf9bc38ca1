/*
 * Generic page callback: receivers check type, then cast object to the matching payload.
 */
package com.ixtevo.entity.eventbus;

/**
 * 网页回调：type 为回调类型（1 转赠金萤火），object 为网页传来的数据。
 */
public class WebViewCallbackEvent {
    public int type;
    public Object object;

    public WebViewCallbackEvent(int type, Object object) {
        this.type = type;
        this.object = object;
    }
}
