/*
 * Gift message with a gift id, a name and images; the constructor sets msgType to 12.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 礼物消息（12）
 */
public class SingleGiftMessage extends BaseSingleMessage {
    public int gid;
    public String giftname;
    public String giftface;
    public String giftImageUrl;

    public SingleGiftMessage() {
        msgType = 12;
    }
}
