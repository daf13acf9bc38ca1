/*
 * Text message with the sender profile; the constructor sets msgType to 1 for fromJson.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 文字消息（1）
 */
public class SingleTextMessage extends BaseSingleContentMessage {
    public String content;
    public boolean isLiving;//对方正在直播

    public SingleTextMessage() {
        msgType = 1;
    }
}
