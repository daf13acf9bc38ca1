/*
 * Voice call record; the constructor sets msgType to 9, matching the fromJson dispatch.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 语音通话记录（9）：context 为通话结果文字，length 为通话时长
 */
public class SingleCallVoiceMessage extends BaseSingleMessage {
    public String context;
    public String length;

    public SingleCallVoiceMessage() {
        msgType = 9;
    }
}
