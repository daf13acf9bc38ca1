/*
 * Stand-in for the network-address bundle activator of the communicator library: the lookup of the
 * packet logging service. No such service runs in this host, so there is none to hand out.
 */
package net.java.dalvinix.communicator.impl.netaddr;

import org.jitsi.service.packetlogging.PacketLoggingService;

public class NetaddrActivator {

    /** The packet logging service, or null when none is running. */
    public static PacketLoggingService getPacketLogging() {
        return null;
    }
}
