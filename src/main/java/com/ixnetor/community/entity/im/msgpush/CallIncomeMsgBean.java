/*
 * Plain push payload: an id string and two double amounts.
 */
package com.ixnetor.community.entity.im.msgpush;

/**
 * 通话收入推送（2026）：本次收益和累计收益
 */
public class CallIncomeMsgBean {
    public String preId;
    public double bonds;
    public double bondsTotal;
}
