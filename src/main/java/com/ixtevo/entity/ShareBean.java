/*
 * One entry of the share panel; the constructor sets its display name, icon value and share type,
 * all of which stay public and mutable.
 */
package com.ixtevo.entity;

/**
 * 分享面板的一项：渠道名、图标与分享类型。
 */
public class ShareBean {
    public String name;
    public int icon;
    /** 1 Facebook，2 Twitter，8 LINE，9 复制链接，10 WhatsApp */
    public int shareType;

    public ShareBean(String name, int icon, int shareType) {
        this.name = name;
        this.icon = icon;
        this.shareType = shareType;
    }
}
