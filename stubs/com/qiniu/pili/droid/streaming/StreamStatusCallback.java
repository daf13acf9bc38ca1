/*
 * Stand-in for the Qiniu PLDroid streamer status callback (sending rates).
 */
package com.qiniu.pili.droid.streaming;

public interface StreamStatusCallback {
    void notifyStreamStatusChanged(StreamingProfile.StreamStatus status);
}
