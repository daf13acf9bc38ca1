package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 亲密度
 */
public class RespIntimacyBean extends BaseBean {

}
