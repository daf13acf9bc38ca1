/*
 * Writes encoded audio and video samples into one MPEG-4 file. start creates the MediaMuxer. mux
 * adds each track's format once, and when both the video and the audio track exist it starts the
 * muxer. onDataAvailable writes samples once that start has happened. destroy stops and releases
 * it all. One lock guards the track indices and the muxer calls across the encoder threads.
 */
package com.ixtevo.lib.take.photo

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log

import java.nio.ByteBuffer

class AndroidMediaMuxer(private val savePath:String) : IMuxer {

    private lateinit var muxer: MediaMuxer
    private var audioTrackIndex = -1
    private var videoTrackIndex = -1
    @Volatile
    private var isRunning = false
    @Volatile
    private var isStarted = false
    @Volatile
    private var isDestroyed = false
    private val lock = Object()

    /**
     * Creates the muxer at savePath and returns false if that throws, for example on a path that
     * cannot be written.
     */
    override fun start():Boolean {
        return try {
            muxer = MediaMuxer(savePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            isDestroyed = false
            log("AndroidMediaMuxer - start")
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun mux(
        mediaType: IMuxer.MediaType,
        format: MediaFormat,
    ) {
        synchronized(lock) {
            log("AndroidMediaMuxer - mux0")
            try {
                when (mediaType) {
                    IMuxer.MediaType.VIDEO -> {
                        // A second format for a track type that is already added is ignored, so
                        // each type adds a track at most once.
                        if (videoTrackIndex != -1) {
                            return
                        }
                        videoTrackIndex = muxer.addTrack(format)
                        log("mux-videoTrackIndex->$videoTrackIndex")
                    }
                    IMuxer.MediaType.AUDIO -> {
                        if (audioTrackIndex != -1) {
                            return
                        }
                        audioTrackIndex = muxer.addTrack(format)
                        log("mux-audioTrackIndex->$audioTrackIndex")
                    }
                }
                // MediaMuxer must have all its tracks before start, so the muxer starts only when
                // the second of the two tracks is added.
                if (videoTrackIndex != -1 && audioTrackIndex != -1) {
                    isRunning = true
                    log("AndroidMediaMuxer mux-start")
                    isStarted = true
                    muxer.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                isStarted = true
            }
            log("AndroidMediaMuxer - mux1")
        }
    }

    fun log(msg:String){
        Log.i("呵呵", "muxer对象->${if (::muxer.isInitialized) muxer else null} -$msg")
    }

    /**
     * Called from encoder output threads. It may block while the muxer is not yet started.
     */
    override fun onDataAvailable(
        mediaType: IMuxer.MediaType,
        byteBuffer: ByteBuffer,
        bufferInfo: MediaCodec.BufferInfo,
    ) {
        // A sample that comes in before mux starts the muxer waits in 50 ms sleeps until it
        // starts, and is dropped only once destroy has been called.
        while (!isStarted) {
            log("合成器尚未准备好${Thread.currentThread().id}")
            Thread.sleep(50)
            if (isDestroyed){
                return
            }
        }
        synchronized(lock) {
            log("AndroidMediaMuxer - onDataAvailable1->" + bufferInfo.presentationTimeUs)
            if (!isRunning) {
                log("先不要编码onDataAvailable")
                return
            }
            // Config buffers and empty buffers are skipped, and the buffer window is set to
            // exactly the sample's bytes.
            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0 && bufferInfo.size != 0) {
                byteBuffer.position(bufferInfo.offset)
                byteBuffer.limit(bufferInfo.offset + bufferInfo.size)
                try {
                    // Replaces the codec timestamp with monotonic clock microseconds, so both
                    // tracks use one clock; 5,000,000,000 ns becomes 5,000,000 µs.
                    bufferInfo.presentationTimeUs = System.nanoTime() / 1000
                    muxer.writeSampleData(
                        if (mediaType == IMuxer.MediaType.AUDIO) audioTrackIndex else videoTrackIndex,
                        byteBuffer,
                        bufferInfo
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun destroy() {
        synchronized(lock) {
            isDestroyed = true
            log("AndroidMediaMuxer - destroy")
            try {
                // stop is called only if the muxer was started, but release is always called.
                if (isRunning) {
                    isRunning = false
                    try {
                        muxer.stop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                audioTrackIndex = -1
                videoTrackIndex = -1
                muxer.release()
                log("AndroidMediaMuxer - destroy2")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            log("AndroidMediaMuxer - destroy1")
        }
    }
}
