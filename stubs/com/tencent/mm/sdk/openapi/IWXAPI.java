/*
 * Stand-in for the WeChat SDK API handle. The app only stores one in its pay object and calls
 * nothing on it.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
}
