/*
 * Flat push payload: an id string, a state code and a count.
 */
package com.ixnetor.community.entity.im.msgpush;

/**
 * 通话被后台挂断的通知（2025）。state 为-1时对方未接听，unanswered 为未接来电数
 */
public class CallAbnormalMsgBean {
    public String preId;
    public int state;
    public int unanswered;
}
