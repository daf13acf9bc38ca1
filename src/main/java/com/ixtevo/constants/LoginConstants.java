/*
 * Numbers each login provider from 1 to 9 with no gaps; the class is final, so it cannot be
 * extended, and it holds only these compile-time constants.
 */
package com.ixtevo.constants;

@SuppressWarnings("all")
public final class LoginConstants {

    public static final int LOGIN_TYPE_QQ = 1;
    public static final int LOGIN_TYPE_WECHAT = 2;
    public static final int LOGIN_TYPE_SINA_WEIBO = 3;
    public static final int LOGIN_TYPE_GOOGLE = 4;
    public static final int LOGIN_TYPE_TWITTER = 5;
    public static final int LOGIN_TYPE_FACEBOOK = 6;
    public static final int LOGIN_TYPE_IXNETOR = 7;
    public static final int LOGIN_TYPE_LINE = 8;
    public static final int LOGIN_TYPE_PHONE = 9;


}
