package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 粉丝列表
 */
public class ZoneGetFenSiListEntity extends BaseBean {

}
