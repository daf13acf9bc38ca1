/*
 * Third-party login result read through public fields, with uid and token as strings.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 第三方登录应答：inReg 为1时是新注册
 */
public class RespThirdLoginV2 extends BaseBean {
    public int inReg;
    public String uid;
    public String token;
}
