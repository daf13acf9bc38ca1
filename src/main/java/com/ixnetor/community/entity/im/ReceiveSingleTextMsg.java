/*
 * Text message payload with sender details in nested UserInfo. isFriend is an int compared with 1,
 * not a boolean.
 */
package com.ixnetor.community.entity.im;

/**
 * 通过 socket 收到的单聊文字消息。isFriend 为1表示好友消息
 */
public class ReceiveSingleTextMsg {
    public int isFriend;
    public String content;
    public UserInfo userinfo;

    public static class UserInfo {
        public String uid;
        public String nickname;
        public String face;
    }
}
