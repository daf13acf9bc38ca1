/*
 * Stand-in for the ByteDance live player (videoarch) stream address: main URL, backup URL and the
 * stream's SDK parameters (JSON).
 */
package com.ss.videoarch.liveplayer.model;

public class LiveURL {
    public final String mainURL;
    public final String backupURL;
    public final String sdkParams;

    public LiveURL(String mainURL, String backupURL, String sdkParams) {
        this.mainURL = mainURL;
        this.backupURL = backupURL;
        this.sdkParams = sdkParams;
    }
}
