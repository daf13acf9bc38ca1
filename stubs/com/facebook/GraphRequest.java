/*
 * Stand-in for the Facebook SDK's Graph API request. The Graph API can't be reached from this
 * host: a request sent answers, on the main thread, with a response that carries an error.
 */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final String path;
    private final Callback callback;

    private GraphRequest(String path, Callback callback) {
        this.path = path;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest("me", response -> callback.onCompleted(null, response));
    }

    public static GraphRequest newGraphPathRequest(AccessToken token, String graphPath, Callback callback) {
        return new GraphRequest(graphPath, callback);
    }

    public void executeAsync() {
        GraphResponse response = new GraphResponse(new FacebookException("The Graph API can't be reached for " + path));
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response));
    }
}
