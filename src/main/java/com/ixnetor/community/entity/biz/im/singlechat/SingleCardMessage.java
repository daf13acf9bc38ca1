/*
 * Contact card message sharing another user's profile; the constructor sets msgType to 8, matching
 * fromJson.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 名片消息（8）
 */
public class SingleCardMessage extends BaseSingleMessage {
    public String friendUid;
    public String friendnickname;
    public String friendface;
    public String friendface_address;
    public String friendage;
    public int friendsex;

    public SingleCardMessage() {
        msgType = 8;
    }
}
