/*
 * Voice message with the sender profile; the constructor sets msgType to 6.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 语音消息（6）。isReal 为 false 时是录音中的占位消息；residualDuration 为播放时剩余秒数
 */
public class SingleVoiceMessage extends BaseSingleContentMessage {
    public boolean isReal;
    public String voicePath;
    public String localvoice;
    public String length;
    public int voice_length;
    public int residualDuration;
    public int isClick;
    public int isHearing;

    public SingleVoiceMessage() {
        msgType = 6;
    }

    /**
     * Appends two single quotes as a seconds mark, so 12 becomes 12''.
     */
    public String getResidualDuration() {
        return residualDuration + "''";
    }

    /**
     * This is just the negation of isReal, so a message built without setting isReal counts as a
     * placeholder.
     */
    public boolean isPreDisplayMessage() {
        return !isReal;
    }
}
