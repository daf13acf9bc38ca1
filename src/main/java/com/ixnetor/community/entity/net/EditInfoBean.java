package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 修改资料的应答
 */
public class EditInfoBean extends BaseBean {

}
