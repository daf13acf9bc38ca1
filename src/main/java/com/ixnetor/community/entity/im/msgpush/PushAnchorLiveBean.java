/*
 * Adds the anchor's numeric uid and face to the base push fields.
 */
package com.ixnetor.community.entity.im.msgpush;

/**
 * 主播开播提醒：点击进入 uid 对应的直播间
 */
public class PushAnchorLiveBean extends BasePushBean {
    public int uid;
    public String face;
}
