package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 接收方确认私信收益的应答
 */
public class RespRecevierConfirmBean extends BaseBean {

}
