/*
 * Stand-in for the Facebook SDK's Graph API response: the error of a request that reached no
 * server, with no connection and no body.
 */
package com.facebook;

import org.json.JSONObject;

import java.net.HttpURLConnection;

public class GraphResponse {
    private final FacebookException error;

    GraphResponse(FacebookException error) {
        this.error = error;
    }

    public FacebookException getError() {
        return error;
    }

    public HttpURLConnection getConnection() {
        return null;
    }

    public JSONObject getJSONObject() {
        return null;
    }
}
