/*
 * Login result as two public string fields, with the uid kept as text rather than a number.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 登录应答
 */
public class RespLogin extends BaseBean {
    public String uid;
    public String token;
}
