/*
 * Notice message that carries the sender profile; the constructor sets msgType to 3.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 通知消息（3），如拉黑（1）和解除拉黑（2）
 */
public class SingleNoticeMessage extends BaseSingleContentMessage {
    public int noticeType;

    public SingleNoticeMessage() {
        msgType = 3;
    }
}
