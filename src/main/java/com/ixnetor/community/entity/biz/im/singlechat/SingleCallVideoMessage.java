/*
 * Video call record; the constructor sets msgType to 7 so that new instances agree with fromJson.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 视频通话记录（7）：context 为通话结果文字，length 为通话时长，isClick 为0时未查看
 */
public class SingleCallVideoMessage extends BaseSingleMessage {
    public String context;
    public String length;
    public int isClick;

    public SingleCallVideoMessage() {
        msgType = 7;
    }
}
