/*
 * Carries the finished webp resource, whose equals compares only gid.
 */
package com.ixtevo.resource.entity;

/**
 * 一个礼物的 webp 资源下载完成，礼物列表刷新该礼物。
 */
public class GiftResourceDownloadEvent {
    public GiftWebpResource giftBean;

    public GiftResourceDownloadEvent(GiftWebpResource giftBean) {
        this.giftBean = giftBean;
    }
}
