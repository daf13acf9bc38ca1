/*
 * Shared live room card with a name, a cover and text; the constructor sets msgType to 19.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 直播间分享消息（19）
 */
public class SingleLiveRoomMessage extends BaseSingleMessage {
    public String liveName;
    public String liveFaceUrl;
    public String liveContent;

    public SingleLiveRoomMessage() {
        msgType = 19;
    }
}
