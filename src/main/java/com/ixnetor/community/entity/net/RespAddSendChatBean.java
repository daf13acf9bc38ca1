package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 发送私信扣费的应答
 */
public class RespAddSendChatBean extends BaseBean {

}
