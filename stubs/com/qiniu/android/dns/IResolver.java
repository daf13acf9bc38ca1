/*
 * Stand-in for the Qiniu DNS library resolver type. The stand-in streamer resolves no host, so
 * a resolver is only a setting handed to the DnsManager.
 */
package com.qiniu.android.dns;

public interface IResolver {
}
