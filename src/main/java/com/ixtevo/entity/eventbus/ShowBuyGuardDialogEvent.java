/*
 * Pairs a type code with an untyped page payload, which receivers must cast before use.
 */
package com.ixtevo.entity.eventbus;

/**
 * 打开购买守护弹窗，object 为网页传来的数据。
 */
public class ShowBuyGuardDialogEvent {
    public int type;
    public Object object;

    public ShowBuyGuardDialogEvent(int type, Object object) {
        this.type = type;
        this.object = object;
    }
}
