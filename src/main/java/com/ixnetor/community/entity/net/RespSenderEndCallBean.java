package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 发起方结束通话的应答
 */
public class RespSenderEndCallBean extends BaseBean {

}
