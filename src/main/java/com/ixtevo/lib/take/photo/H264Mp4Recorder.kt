/*
 * Records camera video and microphone audio into one MP4. configurationRecorder stores the
 * acquirers, encoders and muxer, and only when muxer.start() returns true does it connect each
 * acquirer to its encoder and each encoder to the muxer. Encoders report their output format to
 * muxer.mux to register a track, and pass each encoded buffer to muxer.onDataAvailable tagged
 * AUDIO or VIDEO. Audio capture and camera preview start during configuration, but the encoders
 * start only in startRecording. configurationRecorder must run before stop, because muxer is
 * lateinit and reading it earlier throws.
 */
package com.ixtevo.lib.take.photo

import android.content.Context
import android.media.MediaCodec
import android.media.MediaFormat
import android.view.SurfaceView
import com.ixtevo.lib.take.glutils.LogUtils
import java.nio.ByteBuffer

/**
 * h264编码，合成mp4
 */
class H264Mp4Recorder(
    private val context: Context,
    private val surfaceView: SurfaceView,
    private val isFontCamera: Boolean
) :
    IMp4Recorder {
    /**
     * Shared by the audio and video encoder callbacks, so both tracks are written into the same
     * container.
     */
    private lateinit var muxer: IMuxer
    private var audioAcquirer: IAudioAcquirer? = null
    private var audioEncoder: IAudioEncoder? = null
    private var videoEncoder: AndroidVideoEncoder? = null
    private var videoAcquirer: IVideoDataAcquirer? = null
    private var recordingCallback: IMp4Recorder.RecorderCallback? = null


    private fun onError() {
        recordingCallback?.onError()
    }


    override fun setOnRecordingCallback(callback: IMp4Recorder.RecorderCallback) {
        recordingCallback = callback
    }

    /**
     * Any audio or video part may be null; the safe calls below then skip that path. If
     * muxer.start() returns false, the parts are stored but no callbacks are registered and no
     * capture starts.
     */
    override fun configurationRecorder(
        audioAcquirer: IAudioAcquirer?,
        audioEncoder: IAudioEncoder?,
        videoAcquirer: IVideoDataAcquirer?,
        videoEncoder: AndroidVideoEncoder?,
        muxer: IMuxer
    ) {
        this.muxer = muxer
        this.audioAcquirer = audioAcquirer
        this.audioEncoder = audioEncoder
        this.audioAcquirer = audioAcquirer
        this.videoAcquirer = videoAcquirer
        this.videoEncoder = videoEncoder

        if (muxer.start()) {
            initAudioRecorder()
            initVideoRecorder(context, surfaceView)


        }

    }

    /**
     * Capture is already running from configuration, so this only starts the encoders. If
     * audioAcquirer is null, the buffer size falls back to 100 * 1000 = 100000.
     */
    override fun startRecording() {
        videoEncoder?.start()

        audioEncoder?.start(
            bufferSize = audioAcquirer?.getBufferSize() ?: 100 * 1000
        )
    }

    /**
     * Camera callbacks are removed first so no further frames reach videoEncoder before the
     * encoders are destroyed. The muxer is destroyed last, so the buffers the encoders still put
     * out before they stop are written into the file.
     */
    override fun stop() {
        videoAcquirer?.removeAllCameraCallback()
        audioAcquirer?.stopRecording()
        audioEncoder?.destroy()
        videoEncoder?.destroy()
        muxer.destroy()

    }

    /**
     * The camera is set up only when the acquirer reports it is not yet initialised. cameraId is 1
     * when isFontCamera is true and 0 otherwise.
     */
    private fun initVideoRecorder(context: Context, surfaceView: SurfaceView) {
        LogUtils.e("videoAcquirer?.init")
        //初始化Screen
        if (videoAcquirer == null || videoAcquirer?.isInit() == false) {
            videoAcquirer?.init(
                beautyFilter = null,
                previewData = PreviewData(cameraId = if (isFontCamera) 1 else 0),
                context = context,
                glSurfaceView = surfaceView,
                priorityFrontCamera = false
            )
        }

        //注册压缩编码器回调
        videoAcquirer?.startPreview()
        // A format change registers the video track with the muxer, and every encoded buffer after
        // it is written to that track.
        if (videoEncoder != null)
            videoEncoder!!.setOnVideoBufferOutCallback(
                object : IEncoder.VideoEncoderCallback {
                    override fun videoBufferOut(outBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
                        muxer.onDataAvailable(IMuxer.MediaType.VIDEO, outBuffer, bufferInfo)
                    }

                    override fun videoFormatChange(mediaFormat: MediaFormat) {
                        muxer.mux(IMuxer.MediaType.VIDEO, mediaFormat)
                    }
                })
        // Frames delivered to onFrameDataAvailable are requested as NV12.
        videoAcquirer?.setYuvType(IVideoDataAcquirer.YUVType.NV12)
        videoAcquirer?.addCameraCallback(
            object : IVideoDataAcquirer.CameraCallback {
                // The callback's width becomes the encoder's height and its height the encoder's
                // width. For example, a 480-wide, 640-high frame configures a 640-wide, 480-high
                // encoder. fps is passed on as the frame rate, with a bitrate of 2048 * 1000 bps.
                override fun onFirstFrameRender(
                    fps: Int,
                    orientation: Int,
                    height: Int,
                    width: Int
                ) {
                    videoEncoder?.initConfig(
                        bitrate = 2048 * 1000,
                        fps = fps,
                        height = width,
                        width = height,
                        orientation = orientation
                    )
                }

                override fun onFrameDataAvailable(
                    byteArray: ByteArray,
                    textureId: Int,
                    orientation: Int,
                    height: Int,
                    width: Int
                ) {
                    // The presentation time is taken on arrival in microseconds. For example,
                    // 5_000_000_000 ns divided by 1000 gives 5_000_000 µs.
                    videoEncoder?.onDataAvailable(byteArray, System.nanoTime()/1000)
                }

                override fun onError() {
                    this@H264Mp4Recorder.onError()
                }
            },
        )
    }

    /**
     * The encoder callback is registered before the acquirer is initialised and started, so the
     * first encoded audio already has a muxer target.
     */
    private fun initAudioRecorder() {
        audioEncoder?.setOnVideoBufferOutCallback(
            object : IEncoder.VideoEncoderCallback {
                override fun videoBufferOut(outBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
                    muxer.onDataAvailable(IMuxer.MediaType.AUDIO, outBuffer, bufferInfo)
                }

                override fun videoFormatChange(mediaFormat: MediaFormat) {
                    muxer.mux(IMuxer.MediaType.AUDIO, mediaFormat)
                }
            })
        audioAcquirer?.init()
        audioAcquirer?.setOnRecordingCallback(object : IAudioAcquirer.RecordingCallback {
            override fun onDataAvailable(byteArray: ByteArray, timestamp: Long) {
                //音頻采集數據的回調，将采集到的音频数据直接交给音频编码器
                audioEncoder?.onDataAvailable(byteArray, timestamp)
            }

            override fun onError() {
                this@H264Mp4Recorder.onError()
            }
        })
        audioAcquirer?.startRecording()

    }
}
