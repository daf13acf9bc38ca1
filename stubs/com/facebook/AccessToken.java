/*
 * Stand-in for the Facebook SDK's access token. No Facebook account signs in on this host, so
 * there is no current token.
 */
package com.facebook;

public class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return token;
    }
}
