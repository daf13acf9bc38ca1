/*
 * Video message with the sender profile, local and remote paths, its size, and the upload percent
 * as an int; the constructor sets msgType to 18.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 视频消息（18）：本地路径、缩略图、网络地址、时长和上传进度
 */
public class SingleVideoMessage extends BaseSingleContentMessage {
    public String object_path;
    public String thumbnail_path;
    public String net_path;
    public int duration;
    public int percent;
    public int videoWidth;
    public int videoHeight;

    public SingleVideoMessage() {
        msgType = 18;
    }
}
