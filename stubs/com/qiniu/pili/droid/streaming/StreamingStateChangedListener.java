/*
 * Stand-in for the Qiniu PLDroid streamer state callback.
 */
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
