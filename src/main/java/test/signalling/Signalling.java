/*
 * Pairs a socket with a callback, kept in private fields with no accessors; the static server
 * factory takes an address and a callback and is declared to throw Throwable.
 */
package test.signalling;

import java.net.InetSocketAddress;
import java.net.Socket;

public class Signalling {
    private Socket signallingSocket;
    private SignallingCallback signallingCallback;

    public Signalling(Socket signallingSocket, SignallingCallback signallingCallback){
        this.signallingSocket = signallingSocket;
        this.signallingCallback = signallingCallback;
    }

    public static Signalling createServerSignalling(InetSocketAddress inetSocketAddress , SignallingCallback signallingCallback) throws Throwable {
        return null;
    }
}
