/*
 * Stand-in for the Qiniu DNS library manager: keeps the resolvers, in the order to try them.
 */
package com.qiniu.android.dns;

public class DnsManager {
    private final NetworkInfo network;
    private final IResolver[] resolvers;

    public DnsManager(NetworkInfo network, IResolver[] resolvers) {
        this.network = network;
        this.resolvers = resolvers;
    }
}
