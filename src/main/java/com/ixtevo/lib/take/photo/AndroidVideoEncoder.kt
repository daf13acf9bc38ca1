/*
 * Encodes video frames to H.264 (AVC) with a codec from the base class. initConfig stores the
 * size, rate and bitrate, and start reads them, so initConfig must come first. start picks a
 * YUV420 input color format, configures and starts the codec, then begins the output task.
 * obtainData reads the NAL unit type of each output buffer. It drops SPS and PPS, and it holds
 * back other frames until the first IDR frame has passed.
 */
package com.ixtevo.lib.take.photo

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat

import com.ixtevo.lib.take.glutils.LogUtils

import java.nio.ByteBuffer
import java.util.HashSet

class AndroidVideoEncoder : AbsAndroidEncoder(),IVideoEncoder {

    private var bitrate = 0
    private var fps = 0
    private var width = 0
    private var height = 0
    private var orientation = 0
    private var mColorFormat = 0

    override fun getMimeType(): String {
        return MediaFormat.MIMETYPE_VIDEO_AVC
    }

    /**
     * Only stores the values; keyframe is not kept.
     */
    override fun initConfig(
        bitrate: Int,
        fps: Int,
        keyframe: Int,
        width: Int,
        height: Int,
        orientation: Int
    ) {
        this.bitrate = bitrate
        this.width = width
        this.height = height
        this.fps = fps
        this.orientation = orientation
    }

    override fun start(): Boolean {
        val mediaCodecInfo = buildMediaCodecInfo()
        if (mediaCodecInfo!=null){
            setRunning(true)
            mColorFormat = selectSupportColorFormat(mediaCodecInfo)
            val createByCodecName = MediaCodec.createByCodecName(mediaCodecInfo.name)
            setMediaCodec(createByCodecName)
            val createVideoFormat =
                MediaFormat.createVideoFormat(mimeType, height, width).apply {
                    setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
                    setInteger(MediaFormat.KEY_FRAME_RATE, fps)
                    setInteger(MediaFormat.KEY_COLOR_FORMAT, mColorFormat)
                    // The key-frame interval is given in seconds, so it is 48 seconds between sync
                    // frames.
                    setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 48)
                }
            mediaCodec.configure(createVideoFormat,null,null,MediaCodec.CONFIGURE_FLAG_ENCODE)
            mediaCodec.start()
            startProcessOutputTask()
            return true
        }
        return false
    }

    override fun log(msg: String) {
        LogUtils.i("AndroidVideoEncoder->$msg")
    }

    override fun obtainData(
        outputBufferIndex: Int,
        mediaCodec: MediaCodec,
        outputBuffer: ByteBuffer,
        bufferInfo: MediaCodec.BufferInfo,
        callback: IEncoder.VideoEncoderCallback?,
    ): Boolean {
        // Byte 4 is the first byte after a four-byte Annex-B start code. Its low five bits are the
        // H.264 NAL type: 5 is IDR, 7 is SPS and 8 is PPS.
        val byte = (outputBuffer[4].toInt() and 0x1f).toByte()
        when (byte) {
            5.toByte() -> {
                callback?.videoBufferOut(outputBuffer, bufferInfo)
                // After the first IDR frame, later non-key frames are forwarded too.
                isAddKeyFrame = true
            }
            7.toByte(), 8.toByte() -> {
                // SPS and PPS buffers are given size zero and are not forwarded.
                bufferInfo.size = 0
            }
            else -> {
                if (isAddKeyFrame && callback != null) {
                    callback.videoBufferOut(outputBuffer, bufferInfo)
                }
            }
        }
        return true
    }

    //该方法用于选择硬件设备支持的颜色空间格式
    private fun selectSupportColorFormat(mCodecInfo: MediaCodecInfo): Int {
        val capabilities = mCodecInfo.getCapabilitiesForType(mimeType)
        val colorFormats: HashSet<Int> = HashSet<Int>()
        for (colorFormat in capabilities.colorFormats) {
            colorFormats.add(colorFormat)
        }
        // NV12 (semi-planar) is preferred over I420 (planar). If the codec supports neither, the
        // result is 0.
        if (colorFormats.contains(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)) {
            return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar // nv12
        }
        if (colorFormats.contains(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar)) {
            return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar // i420
        }
        return 0
    }

}
