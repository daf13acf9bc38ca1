/*
 * Stand-in for the Qiniu DNS library network description.
 */
package com.qiniu.android.dns;

public class NetworkInfo {
    public static final NetworkInfo normal = new NetworkInfo();
}
