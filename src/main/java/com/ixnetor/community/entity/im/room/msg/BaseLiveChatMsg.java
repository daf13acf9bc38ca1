package com.ixnetor.community.entity.im.room.msg;

/**
 * 聊天区的一条消息：type 0聊天 1进场 3提示 5分享成功 6系统消息，obj 为对应的消息体
 */
public class BaseLiveChatMsg {
    public int type;
    public Object obj;

    public BaseLiveChatMsg(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }
}
