/*
 * Tip line without a sender profile; the constructor sets msgType to 13.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 提示消息（13），如删除好友提示
 */
public class SingleTipsMessage extends BaseSingleMessage {
    public String content;

    public SingleTipsMessage() {
        msgType = 13;
    }
}
