/*
 * Adapts the avframework recorder manager to the SDK's IRecorder interface. The constructor copies
 * the manager's current config into an IRecorder.Config, and getConfig returns that object. start
 * copies a caller's config field by field into a fresh manager config, always with useMediaMuxer
 * false, and registers this object as the manager's listener. The manager's start, stop and error
 * callbacks are then forwarded to the listener from the most recent start.
 */
package com.prirovio.ttsdk;

import com.ss.avframework.livestreamv2.recorder.IRecorderManager;

class Recorder implements IRecorder, IRecorderManager.IRecorderListener {

    private IRecorderManager mRecorderManager;
    private IRecorder.Listener mListener;
    private IRecorder.Config mConfig;
    /**
     * The snapshot is taken only here; getConfig keeps returning this object, not the config later
     * passed to start.
     */
    public Recorder(IRecorderManager recorderManager) {
        mRecorderManager = recorderManager;
        mConfig = new IRecorder.Config();
        IRecorderManager.Config config = mRecorderManager.getConfig();
       mConfig.audioBitrate = config.audioBitrate;
       mConfig.audioChannel = config.audioChannel;
       mConfig.audioSample = config.audioSample;
       mConfig.havaVideo = config.havaVideo;
       mConfig.haveAudio = config.haveAudio;
       mConfig.videoBitrate = config.videoBitrate;
       mConfig.videoFps = config.videoFps;
       mConfig.videoHeight = config.videoHeight;
       mConfig.videoWidth = config.videoWidth;
       mConfig.videoProfileHigh = config.videoProfileHigh;
    }

    @Override
    public void start(String path, Listener listener, boolean hwEncoder, boolean useMediaCodecOutput, IRecorder.Config config) {
        IRecorderManager.Config param = new IRecorderManager.Config();
        if(listener == null){
            throw new IllegalArgumentException("Invalid listener");
        }
        mListener = listener;
        param.videoFps = config.videoFps;
        param.videoHeight = config.videoHeight;
        param.videoWidth = config.videoWidth;
        param.videoBitrate = config.videoBitrate;
        param.videoProfileHigh = config.videoProfileHigh;
        param.havaVideo = config.havaVideo;
        param.audioBitrate = config.audioBitrate;
        param.audioChannel = config.audioChannel;
        param.audioSample = config.audioSample;
        param.haveAudio = config.haveAudio;
        // Forced to false whatever the caller asked for.
        param.useMediaMuxer = false;
        mRecorderManager.start(path, this,param,config.mode);
    }

    @Override
    public Config getConfig() {
        return mConfig;
    }

    @Override
    public void stop() {
        mRecorderManager.stop();
    }

    /**
     * Each callback goes to the listener saved by the latest start call.
     */
    @Override
    public void onRecorderStarted() {
        mListener.onStartRecord();
    }

    @Override
    public void onRecorderStoped(String path) {
        mListener.onStopRecord(path);
    }

    @Override
    public void onRecorderError(int error, Exception e) {
        mListener.onRecordError(error,e);
    }
}
