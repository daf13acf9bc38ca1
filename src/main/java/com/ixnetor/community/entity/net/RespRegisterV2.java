/*
 * Phone registration result that, unlike RespRegister, also returns a token; all values are read
 * as public fields.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 手机号注册应答：bindsuccess 为同时绑定了第三方账号
 */
public class RespRegisterV2 extends BaseBean {
    public String uid;
    public String token;
    public boolean bindsuccess;
}
