/*
 * Broadcasts the new login state as a single flag.
 */
package com.ixnetor.community.entity.eventbus;

// 登录状态变化
public class LoginEvent {
    public boolean isLogin;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
