/*
 * Immutable carrier of an authentication result code, read only through getCode.
 */
package com.ixnetor.community.entity.eventbus;

// 认证结果，1为认证成功
public class AuthEvent {
    private int code;

    public AuthEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
