package com.ixnetor.community.entity.vip;

import com.ixtevo.base.BaseBean;

/**
 * 开通会员页的价格列表
 */
public class VipInitEntity extends BaseBean {

}
