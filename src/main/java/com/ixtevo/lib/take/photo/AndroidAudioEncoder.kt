/*
 * Encodes audio to AAC with a hardware or software MediaCodec found by the base class. start
 * configures and starts the codec, then begins the output task. obtainData is then run for each
 * encoded buffer, and it decides what reaches the callback.
 */
package com.ixtevo.lib.take.photo

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat

import java.nio.ByteBuffer

class AndroidAudioEncoder : AbsAndroidEncoder(),IAudioEncoder {

    override fun getMimeType(): String {
        return MediaFormat.MIMETYPE_AUDIO_AAC
    }

    override fun start(
        audioBitrate: Int,
        audioChanelCount: Int,
        audioSimpleRate: Int,
        bufferSize: Int
    ): Boolean {
        // The running flag is set before the codec lookup, so it is already true when start
        // returns false.
        setRunning(true)
        val mediaCodecInfo = buildMediaCodecInfo();
        if (mediaCodecInfo!=null){
            // The codec is created by the exact name that buildMediaCodecInfo found, not by MIME
            // type.
            val createByCodecName = MediaCodec.createByCodecName(mediaCodecInfo.name)
            setMediaCodec(createByCodecName)
            val format = MediaFormat().apply {
                setString(MediaFormat.KEY_MIME,mimeType)
                setInteger(MediaFormat.KEY_BIT_RATE,audioBitrate) // 音频码率
                setInteger(MediaFormat.KEY_SAMPLE_RATE,audioSimpleRate) // 采样率
                setInteger(MediaFormat.KEY_MAX_INPUT_SIZE,bufferSize)// 输入缓冲区最大大小
                setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)// aac的profile
                setInteger(MediaFormat.KEY_CHANNEL_COUNT,audioChanelCount)// 声道数量
            }
            mediaCodec.configure(format,null,null,
                MediaCodec.CONFIGURE_FLAG_ENCODE)
            mediaCodec.start()
            // The output loop is started only after the codec is started.
            startProcessOutputTask()
            return true
        }
        return false
    }

    override fun obtainData(
        outputBufferIndex: Int,
        mediaCodec: MediaCodec,
        outputBuffer: ByteBuffer,
        bufferInfo: MediaCodec.BufferInfo,
        callback: IEncoder.VideoEncoderCallback?,
    ): Boolean {

        // Codec-config buffers get size 0 so that the size check below keeps them from the
        // callback.
        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0){
            bufferInfo.size = 0
        }

        // End-of-stream gives false and forwards nothing; every other buffer gives true.
        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0){
            return false
        }

        if (bufferInfo.size != 0 && callback!=null){
            callback.videoBufferOut(outputBuffer,bufferInfo)
        }

        return true
    }

    override fun log(msg: String) {

    }

}
