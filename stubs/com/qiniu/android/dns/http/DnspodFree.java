/*
 * Stand-in for the Qiniu DNS library resolver that asks DNSPod's free HTTP DNS service.
 */
package com.qiniu.android.dns.http;

import com.qiniu.android.dns.IResolver;

public class DnspodFree implements IResolver {
}
