/*
 * Common fields of a system push; PushAnchorLiveBean extends them with its own fields.
 */
package com.ixnetor.community.entity.im.msgpush;

/**
 * 系统消息推送（2033）。msgid 用于去重，actionType 为1时是主播开播提醒（PushAnchorLiveBean）
 */
public class BasePushBean {
    public String msgid;
    public int actionType;
    public String title;
    public String content;
}
