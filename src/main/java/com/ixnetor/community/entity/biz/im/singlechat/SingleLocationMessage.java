/*
 * Location message with coordinates as doubles and address text; the constructor sets msgType to
 * 10.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 位置消息（10）
 */
public class SingleLocationMessage extends BaseSingleMessage {
    public double latitude;
    public double longitude;
    public String address;
    public String location_detail;

    public SingleLocationMessage() {
        msgType = 10;
    }
}
