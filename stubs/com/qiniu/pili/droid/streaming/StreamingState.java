/*
 * Stand-in for the Qiniu PLDroid streamer states reported to StreamingStateChangedListener.
 */
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    PREPARING, READY, STREAMING, SHUTDOWN, CAMERA_SWITCHED, IOERROR, DISCONNECTED, AUDIO_RECORDING_FAIL, OPEN_CAMERA_FAIL
}
