/*
 * Private live invitation with a title and text; the constructor sets msgType to 17.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 私密直播消息（17）
 */
public class SinglePrivateLiveMessage extends BaseSingleContentMessage {
    public String title;
    public String content;

    public SinglePrivateLiveMessage() {
        msgType = 17;
    }
}
