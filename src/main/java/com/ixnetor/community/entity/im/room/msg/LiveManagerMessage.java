/*
 * Adds a content string, exposed both as a public field and through getContent.
 */
package com.ixnetor.community.entity.im.room.msg;

import com.ixnetor.community.entity.base.BaseRoomResponse;

/**
 * 房管操作消息（踢出房间等）
 */
public class LiveManagerMessage extends BaseRoomResponse {
    public String content;

    public String getContent() {
        return content;
    }
}
