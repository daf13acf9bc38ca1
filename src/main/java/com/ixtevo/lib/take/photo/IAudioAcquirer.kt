package com.ixtevo.lib.take.photo

/** The microphone: init, then start and stop recording; samples go to the callback. */
interface IAudioAcquirer {

    interface RecordingCallback {
        fun onDataAvailable(byteArray: ByteArray, timestamp: Long)

        fun onError()
    }

    fun init()

    fun startRecording()

    fun stopRecording()

    fun setOnRecordingCallback(callback: RecordingCallback)

    /** The size of one read of samples, in bytes. */
    fun getBufferSize(): Int
}
