/*
 * Picture message with the sender profile; the constructor sets msgType to 2 for fromJson.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 图片消息（2）：object_path 为图片路径
 */
public class SinglePictureMessage extends BaseSingleContentMessage {
    public String object_path;

    public SinglePictureMessage() {
        msgType = 2;
    }
}
