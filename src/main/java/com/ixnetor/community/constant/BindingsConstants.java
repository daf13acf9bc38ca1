/*
 * Numeric codes for third-party account binding types; the values skip numbers, so compare them
 * exactly as given.
 */
package com.ixnetor.community.constant;

/**
 * 绑定常量类
 */
public final class BindingsConstants {

    public static final int BINDINGS_TYPE_WEIXIN = 2;
    public static final int BINDINGS_TYPE_TWITTER = 5;
    public static final int BINDINGS_TYPE_FACEBOOK = 6;
    public static final int BINDINGS_TYPE_YABOID = 7;
    public static final int BINDINGS_TYPE_LINE = 8;
}
