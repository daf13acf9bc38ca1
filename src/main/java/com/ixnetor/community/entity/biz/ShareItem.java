/*
 * One share channel held as three ints: a platform code plus icon and name resource ids, all set
 * by the constructor.
 */
package com.ixnetor.community.entity.biz;

/**
 * 分享渠道：平台、图标和名称（资源 id）
 */
public class ShareItem {
    public int platform;
    public int icon;
    public int name;
    public ShareItem(int platform, int icon, int name) {
        this.platform = platform;
        this.icon = icon;
        this.name = name;
    }
}
