/*
 * Stand-in for the libjitsi packet-logging service interface (the served libjitsi jar is Java 11
 * bytecode and large; the app only needs this one interface).
 */
package org.jitsi.service.packetlogging;

public interface PacketLoggingService {
    /** The protocol a logged packet belongs to. */
    enum ProtocolName {ICE4J}

    /** The transport a logged packet went over. */
    enum TransportName {UDP}

    boolean isLoggingEnabled(ProtocolName protocol);

    void logPacket(ProtocolName protocol, byte[] sourceAddress, int sourcePort, byte[] destinationAddress,
                   int destinationPort, TransportName transport, boolean sender, byte[] packetContent);
}
