/*
 * isreg is boxed, so callers must check it for null before comparing.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 设备注册查询：isreg 为0时该设备未注册过
 */
public class DriverRegisterBean extends BaseBean {
    public Integer isreg;
}
