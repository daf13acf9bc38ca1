package com.ixtevo.lib.take.photo

import android.media.MediaCodec
import android.media.MediaFormat
import java.nio.ByteBuffer

/** Writes encoded audio and video into one container file. */
interface IMuxer {
    enum class MediaType { VIDEO, AUDIO }

    /** Opens the output; false when it can't be written. */
    fun start(): Boolean

    /** Adds the track of mediaType with its encoder's output format. */
    fun mux(mediaType: MediaType, format: MediaFormat)

    fun onDataAvailable(mediaType: MediaType, byteBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)

    fun destroy()
}
