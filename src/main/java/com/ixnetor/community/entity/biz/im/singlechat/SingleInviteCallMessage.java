/*
 * Call invitation message; the constructor sets msgType to 14, as fromJson expects.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 邀请通话消息（14），type 为邀请类型
 */
public class SingleInviteCallMessage extends BaseSingleMessage {
    public int type;

    public SingleInviteCallMessage() {
        msgType = 14;
    }
}
