package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 接听方结束通话的应答
 */
public class RespRecevierEndCallBean extends BaseBean {

}
