package com.ixtevo.lib.take.photo

/** Records camera and microphone into an MP4 through the parts it is configured with. */
interface IMp4Recorder {

    interface RecorderCallback {
        fun onError()

        fun onRecordingEnd()
    }

    fun setOnRecordingCallback(callback: RecorderCallback)

    fun configurationRecorder(
        audioAcquirer: IAudioAcquirer?,
        audioEncoder: IAudioEncoder?,
        videoAcquirer: IVideoDataAcquirer?,
        videoEncoder: AndroidVideoEncoder?,
        muxer: IMuxer
    )

    fun startRecording()

    fun stop()
}
