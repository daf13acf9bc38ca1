package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 私信订单结果
 */
public class RespGetMsgOrderResultBean extends BaseBean {

}
