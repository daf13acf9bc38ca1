/*
 * Transfer message whose amount is held as a string; the constructor sets msgType to 15.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 转账消息（15）
 */
public class SingleTransferMessage extends BaseSingleMessage {
    public String toNickname;
    public String transferNum;

    public SingleTransferMessage() {
        msgType = 15;
    }
}
