package com.ixnetor.community.entity.net.room;

import com.ixtevo.base.BaseBean;

/**
 * 点赞应答
 */
public class RespSendLike extends BaseBean {
}
