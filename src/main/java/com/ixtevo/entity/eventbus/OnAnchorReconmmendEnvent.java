/*
 * Holds the raw push JSON unparsed; subscribers parse dataJson themselves.
 */
package com.ixtevo.entity.eventbus;

/**
 * 推送的主播推荐，dataJson 为推送原文。
 */
public class OnAnchorReconmmendEnvent {
    public String dataJson;

    public OnAnchorReconmmendEnvent(String dataJson) {
        this.dataJson = dataJson;
    }
}
