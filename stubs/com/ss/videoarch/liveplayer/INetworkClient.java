/*
 * Stand-in for the ByteDance live player (videoarch) hook through which the player would make
 * its HTTP requests with the app's own client. The stand-in player makes none.
 */
package com.ss.videoarch.liveplayer;

public interface INetworkClient {
    /** Fetches the URL (sent to the given host) and returns the response body. */
    String doRequest(String url, String host) throws java.io.IOException;
}
