/*
 * Plain mutable record of a first-display time and a count.
 */
package com.ixnetor.community.entity.im.room.msg;

/**
 * 直播间快捷聊天引导的显示记录：首次显示时间和显示次数
 */
public class LiveChatLinkData {
    public long firstTime;
    public int times;
}
