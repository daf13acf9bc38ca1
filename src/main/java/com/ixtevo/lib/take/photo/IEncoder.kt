package com.ixtevo.lib.take.photo

import android.media.MediaCodec
import android.media.MediaFormat
import java.nio.ByteBuffer

/** An encoder of raw media (camera frames, microphone samples) fed with onDataAvailable. */
interface IEncoder {

    /** Gets the encoder's output: its format once, then each encoded buffer. */
    interface VideoEncoderCallback {
        fun videoBufferOut(outBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)

        fun videoFormatChange(mediaFormat: MediaFormat)
    }

    /** One unit of raw input, stamped in microseconds. */
    fun onDataAvailable(data: ByteArray, timestampUs: Long)

    fun setOnVideoBufferOutCallback(callback: VideoEncoderCallback?)

    fun destroy()
}
