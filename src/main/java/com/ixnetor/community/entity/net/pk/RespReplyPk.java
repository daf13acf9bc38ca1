/*
 * Declares no fields and only supplies the two reply codes, 0 to refuse and 1 to accept.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixtevo.base.BaseBean;

/**
 * 回复 PK 邀请的应答；STATUS_* 为回复类型
 */
public class RespReplyPk extends BaseBean {
    public static final int STATUS_REFUSE = 0;
    public static final int STATUS_ACCEPT = 1;
}
