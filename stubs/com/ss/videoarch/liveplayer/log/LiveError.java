/*
 * Stand-in for the ByteDance live player (videoarch) error: a code and its details as JSON.
 */
package com.ss.videoarch.liveplayer.log;

import org.json.JSONObject;

public class LiveError {
    public final int code;
    public final JSONObject infoJSON;

    public LiveError(int code, JSONObject infoJSON) {
        this.code = code;
        this.infoJSON = infoJSON;
    }
}
