package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 修改好友分组的应答
 */
public class RespChangeSet extends BaseBean {

}
