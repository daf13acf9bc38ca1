/*
 * Read-only status bean, with getters only.
 */
package com.ixtevo.entity.zone;

import com.ixtevo.base.BaseBean;

/**
 * 头像真人认证的状态（0 未认证）与认证时的头像。
 */
public class VerifyStatusBean extends BaseBean {
    private int authStatus;
    private String authFace;
    /** 1 新版认证 */
    private Integer isNewAuth;

    public int getAuthStatus() {
        return authStatus;
    }

    public String getAuthFace() {
        return authFace;
    }

    /**
     * Returns the boxed Integer, which is null when the answer leaves the flag out; unboxing it
     * straight into an int would then throw.
     */
    public Integer isNewAuth() {
        return isNewAuth;
    }
}
