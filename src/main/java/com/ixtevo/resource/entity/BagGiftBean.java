/*
 * A bag gift: GiftBean plus a time field.
 */
package com.ixtevo.resource.entity;

/**
 * 背包里的礼物或道具；time 变化说明道具有更新。
 */
public class BagGiftBean extends GiftBean {
    public long time;
}
