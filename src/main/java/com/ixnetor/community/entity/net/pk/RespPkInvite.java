/*
 * Invite reply that holds a single public match id string.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixtevo.base.BaseBean;

/**
 * 发起或取消 PK 邀请的应答
 */
public class RespPkInvite extends BaseBean {
    public String matchid;
}
