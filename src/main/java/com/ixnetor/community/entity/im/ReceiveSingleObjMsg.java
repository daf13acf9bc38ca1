/*
 * Image message payload; it reuses the text message's nested UserInfo type for the sender.
 */
package com.ixnetor.community.entity.im;

/**
 * 通过 socket 收到的单聊图片消息
 */
public class ReceiveSingleObjMsg {
    public String url;
    public ReceiveSingleTextMsg.UserInfo userinfo;
}
