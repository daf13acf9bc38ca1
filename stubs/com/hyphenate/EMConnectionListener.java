/*
 * Stand-in for the Hyphenate IM SDK listener of the connection to the IM server.
 */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
