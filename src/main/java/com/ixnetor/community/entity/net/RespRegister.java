/*
 * Registration result carrying only the new uid as a public string, with no token.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 注册应答
 */
public class RespRegister extends BaseBean {
    public String uid;
}
