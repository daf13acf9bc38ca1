package com.ixnetor.community.entity.biz;

/**
 * 分享渠道
 */
public class ShareItem {
    public int platform;
    public int icon;
    public String name;
}
