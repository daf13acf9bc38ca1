/*
 * Holds only a public int result code, which is 0 until it is set.
 */
package com.ixnetor.community.entity.base;

/**
 * socket 应答的结果码
 */
public class BaseImBean {
    public int code;
}
