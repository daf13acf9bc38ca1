/*
 * Adds an id and a link text to the BaseRoomResponse fields.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.community.entity.base.BaseRoomResponse;

/**
 * 观众端的快捷聊天引导：点击后以 id 发送 liveChatLinkText
 */
public class ViewerLiveChatMessage extends BaseRoomResponse {
    public long id;
    public String liveChatLinkText;
}
