/*
 * Has the same shape as the guard event: a type code plus an Object payload to cast.
 */
package com.ixtevo.entity.eventbus;

/**
 * 打开购买 VIP 页面，object 为网页传来的订单信息。
 */
public class ShowBuyVipDialogEvent {
    public int type;
    public Object object;

    public ShowBuyVipDialogEvent(int type, Object object) {
        this.type = type;
        this.object = object;
    }
}
