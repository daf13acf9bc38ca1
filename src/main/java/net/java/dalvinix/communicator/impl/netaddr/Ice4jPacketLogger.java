/*
 * Bridges ice4j's PacketLogger interface to the packet logging service got from NetaddrActivator,
 * recording each packet as ICE4J over UDP only while that service exists and has ICE4J logging on.
 */
package net.java.dalvinix.communicator.impl.netaddr;

import org.ice4j.stack.PacketLogger;
import org.jitsi.service.packetlogging.PacketLoggingService;

/**
 * Packet logger which passes ice4j packets, as UDP, to the packet logging
 * service.
 */
public class Ice4jPacketLogger
    implements PacketLogger
{
    @Override
    public void logPacket(byte[] srcAddr, int srcPort, byte[] dstAddr,
        int dstPort, byte[] packet, boolean sent)
    {
        // The enabled check guards against a missing service; the service is then fetched a second
        // time for the actual log call.
        if (isEnabled())
            NetaddrActivator.getPacketLogging().logPacket(
                    PacketLoggingService.ProtocolName.ICE4J, srcAddr,
                    srcPort, dstAddr, dstPort,
                    PacketLoggingService.TransportName.UDP, sent, packet);
    }

    @Override
    public boolean isEnabled()
    {
        PacketLoggingService pktLogging = NetaddrActivator.getPacketLogging();
        // A null service counts as disabled rather than an error.
        return pktLogging != null &&
               pktLogging.isLoggingEnabled(PacketLoggingService.ProtocolName.ICE4J);
    }
}
