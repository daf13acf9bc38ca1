/*
 * Adds sender profile fields and dew-charge fields to the shared single-chat message; the charge
 * and gain amounts are held as strings.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 带发送者资料的单聊消息；露水消息带扣费和收益信息
 */
public class BaseSingleContentMessage extends BaseSingleMessage {
    public String nickname;
    public String face;
    public int age;
    public int sex;
    public String constellation;
    public long leader;//付费方 uid
    public String deductWay;
    public String deductTotal;
    public String gainWorth;
}
