/*
 * Stand-in for the Qiniu DNS library resolver that asks one DNS server.
 */
package com.qiniu.android.dns.local;

import com.qiniu.android.dns.IResolver;

import java.net.InetAddress;

public class Resolver implements IResolver {
    private final InetAddress server;

    public Resolver(InetAddress server) {
        this.server = server;
    }
}
