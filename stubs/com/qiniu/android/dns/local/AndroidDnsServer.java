/*
 * Stand-in for the Qiniu DNS library resolver that uses the system's DNS servers.
 */
package com.qiniu.android.dns.local;

import com.qiniu.android.dns.IResolver;

public class AndroidDnsServer implements IResolver {
    public static IResolver defaultResolver() {
        return new AndroidDnsServer();
    }
}
