/*
 * Carries the url of the recharge page being left, so subscribers can tell which page it was.
 */
package com.ixtevo.entity.eventbus;

/**
 * 从充值页返回，url 为充值页地址（本地页为 BUILD_FROM_LOCAL_PAGE）。
 */
public class OnBackFromGemRechargeEvent {
    public String url;

    public OnBackFromGemRechargeEvent(String url) {
        this.url = url;
    }
}
