/*
 * Match start result holding a string match id and an int timeout.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixtevo.base.BaseBean;

/**
 * 开始随机匹配的应答
 */
public class RespStartMatching extends BaseBean {
    public String matchid;
    public int timeout;
}
