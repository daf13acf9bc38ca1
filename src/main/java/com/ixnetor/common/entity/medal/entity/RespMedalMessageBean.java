package com.ixnetor.common.entity.medal.entity;

/**
 * A push message telling the user of a new medal.
 */
public class RespMedalMessageBean {
    public RespMedalInfoBean medalInfo;
}
