package com.ixnetor.community.entity.net.zone;

import com.ixtevo.base.BaseBean;

/**
 * 个人资料
 */
public class RespZonePersonalInfoEntity extends BaseBean {

}
