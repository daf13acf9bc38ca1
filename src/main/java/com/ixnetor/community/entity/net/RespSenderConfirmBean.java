package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 发送方确认私信扣费的应答
 */
public class RespSenderConfirmBean extends BaseBean {

}
