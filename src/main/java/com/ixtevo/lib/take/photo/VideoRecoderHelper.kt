/*
 * Runs one camera and one media player against a single SurfaceHolder, moving that surface between
 * live preview, video recording, still capture and playback of a recorded file. The surface
 * callbacks start the preview when the surface changes and tear everything down when it is
 * destroyed. startPreview opens the camera through initCamera, which configures it in
 * prepareCameraParaments. Recording borrows whatever camera is open: initRecord unlocks it and
 * hands it to MediaRecorder, and stop releases the recorder before the camera. The camera, its
 * cached Parameters and the preview flag are shared by the focus, flash and switching methods,
 * while the preview size and frame-rate cap live in the companion object and so are shared by
 * every instance.
 */
package com.ixtevo.lib.take.photo

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.hardware.Camera
import android.hardware.Camera.CameraInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.SurfaceHolder
import com.ixtevo.lib.take.glutils.LogUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections

/**
 * The activity is only stored. The holder and listener take effect only when a holder is given,
 * because the listener is assigned inside that branch.
 */
class VideoRecoderHelper(
    private val activity: Activity?,
    surfaceHolder: SurfaceHolder?,
    videoPlayLisenter: VideoPlayLisenter?
) : SurfaceHolder.Callback,
    MediaRecorder.OnErrorListener {
    /**
     * Receives the downsampled bitmap and the path the full JPEG bytes were written to.
     */
    interface TakePhotoCallback {
        fun onPictureTaken(photo: Bitmap?, path: String?)
    }

    /**
     * The one open camera. It is replaced by initCamera, set to null by stopPreview and
     * freeCameraResource, and lent to MediaRecorder while recording.
     */
    protected var camera: Camera? = null
    private var player: MediaPlayer? = null
    /**
     * Set only by setFlashMode: true after torch mode was requested, false for any other mode.
     */
    var flashLightSwitch //闪光灯状态： on or off
            : Boolean = false

    private var mMediaRecorder: MediaRecorder? = null

    /**
     * Preview frame rate chosen in prepareCameraParaments. It starts at the cap and is lowered to
     * a rate the camera supports.
     */
    protected var mFrameRate: Int

    /**
     * Compared with the CameraInfo facing constants (0 back, 1 front) and also passed as the index
     * to Camera.open and getCameraInfo.
     */
    protected var mCameraId: Int
    private val mFrameRateCmd = ""
    private val preViewFlag = true

    private var videoPlayLisenter: VideoPlayLisenter? = null

    interface OnErrorListener {
        fun onVideoError(what: Int, extra: Int)
        fun onAudioError(what: Int, message: String)
    }

    interface OnPreparedListener {
        fun onPrepared()
    }

    /**
     * Listener notified once the camera preview has been prepared.
     */
    protected var mOnPreparedListener: OnPreparedListener? = null
    /**
     * The parament setting for camera.
     */
    protected var mParameters: Camera.Parameters? = null
    /**
     * List of supported preview sizes
     */
    protected var mSupportedPreviewSizes: List<Camera.Size>? = null
    /**
     * Holder of the preview surface
     */
    protected var mSurfaceHolder: SurfaceHolder? = null
    /**
     * SurfaceHolder is ready
     */
    protected var mSurfaceCreated = false
    /**
     * Whether Camera Preview successfully started
     */
    protected var mStartPreview = false
    /**
     * Whether Recording successfully started
     */
    @Volatile
    protected var mRecording = false
    /**
     * Whether the preparation of the recorder is finished.
     */
    protected var mPrepared = false

    @Volatile
    protected var mPreviewFrameCallCount: Long = 0

    /**
     * Playback state: NULL means no prepared player, so play builds a new one. PAUSE makes play
     * resume instead.
     */
    var playerStatus = PlayerStatus.NULL

    /**
     * Listener that receives the camera and recorder errors.
     */
    var mOnErrorListener: OnErrorListener? = null

    /**
     * These run on every construction and reset the shared companion preview size back to
     * 1080x1920, undoing any earlier fallback.
     */
    init {
        mFrameRate = MAX_FRAME_RATE
        PREVIEW_HEIGHT = 1920
        PREVIEW_WIDTH = 1080
        mCameraId = CameraInfo.CAMERA_FACING_BACK
        if (surfaceHolder != null) {
            surfaceHolder.addCallback(this)
            // Before Honeycomb, a camera preview surface had to be declared as a push-buffer
            // surface.
            if (!DeviceUtils.hasHoneycomb()) {
                @Suppress("DEPRECATION")
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
            }
            this.videoPlayLisenter = videoPlayLisenter
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mSurfaceHolder = holder
        mSurfaceCreated = true

    }

    /**
     * Every size or format change tries to start the preview. The mStartPreview guard inside
     * startPreview keeps a running preview from being reopened.
     */
    override fun surfaceChanged(
        holder: SurfaceHolder, format: Int,
        width: Int, height: Int
    ) {
        mSurfaceHolder = holder
        println("-------surfaceChanged------- width = $width---height--- = $height")
        startPreview()
    }

    /**
     * Once the surface is gone, nothing can render, so recording, the camera and the preview are
     * all released.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mSurfaceHolder = null
        mSurfaceCreated = false
        stop()
    }

    protected fun onStartPreviewSuccess() {
    }

    /**
     * Does nothing without an open camera. The callback is the JPEG one (the third takePicture
     * argument), so the bytes are compressed image data. After saving and decoding them, the
     * preview is stopped and the camera released, so startPreview is needed before the next shot.
     */
    fun takePhoto(takePhotoCallback: TakePhotoCallback?, path: String?) {
        if (camera != null) {
            camera!!.takePicture(null, null, object : Camera.PictureCallback {
                override fun onPictureTaken(bs: ByteArray?, camera: Camera?) {
                    saveFile(bs, path)
                    // The bitmap is decoded at reduced size for roughly 1080x1920. The
                    // full-resolution bytes exist only in the file at path.
                    takePhotoCallback?.onPictureTaken(decodeBitmapFromByte(bs, 1080, 1920), path)
                    stopPreview()
                }
            })
        }

    }

    /**
     * Missing parent directories are created first. Any failure, including a bad path, is printed
     * and swallowed, so callers get no signal that the write failed.
     */
    fun saveFile(bfile: ByteArray?, filePath: String?) {
        var bos: BufferedOutputStream? = null
        var fos: FileOutputStream? = null
        var file: File? = null
        try {
            val dir = File(filePath).parentFile
            if (!dir.exists()) {
                dir.mkdirs()
            }
            file = File(filePath)
            fos = FileOutputStream(file)
            bos = BufferedOutputStream(fos)
            bos.write(bfile)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The buffered stream is closed first so its buffer is flushed to fos. Closing fos
            // afterwards is then a second close of the same stream.
            if (bos != null) {
                try {
                    bos.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }

            }
            if (fos != null) {
                try {
                    fos.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }

            }
        }
    }

    /**
     * Toggles between index 0 (back) and 1 (front). Any id other than 0 goes to 0.
     */
    fun switchCamera() {
        if (mCameraId == 0) {
            switchCamera(1)
        } else {
            switchCamera(0)
        }
    }

    /**
     * Any previous file at path is deleted and the parent directory created before the recorder
     * opens the output. IOException from setup is only printed.
     */
    fun record(path: String) {
        deleteFileIfExists(path)
        val dir = File(path).parentFile
        isNotExistCreateDir(dir)
        try {
            initRecord(path)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }


    fun isDirExist(dirPath: String?): Boolean {
        val f = File(dirPath)
        return if (f.exists()) {//如果存在，则为true
            true
        } else {
            //不存在
            false
        }
    }

    /**
     * Returns true if the directory already exists; otherwise returns whether mkdirs created it.
     */
    fun isNotExistCreateDir(dir: File): Boolean {
        return if (isDirExist(dir.absolutePath)) {
            true
        } else {
            dir.mkdirs()
        }
    }

    /**
     * filePath 为空或者文件不存在则返回false
     * @param filePath 文件绝对路径
     */
    fun deleteFileIfExists(filePath: String?): Boolean {
        var delete = false
        val f = File(filePath)
        // Only regular files are removed, so a directory at that path is left alone and false is
        // returned.
        if (f.exists() && f.isFile) {
            f.delete()
            delete = true
        }
        return delete
    }

    /**
     * MediaRecorder enforces a fixed order: sources, then output format, then encoders, size, rate
     * and file, then prepare, then start. Reordering these calls throws IllegalStateException.
     */
    @Throws(IOException::class)
    private fun initRecord(path: String) {
        releaseRecord()
        mMediaRecorder = MediaRecorder()
        mMediaRecorder!!.reset()
        // The camera must be unlocked before MediaRecorder can take it over. Without an open
        // camera, the recorder is given no camera object.
        if (camera != null) {
            camera!!.unlock()
            mMediaRecorder!!.setCamera(camera)
        }
        mMediaRecorder!!.setOnErrorListener(this)
        // 设置预览
        mMediaRecorder!!.setPreviewDisplay(
            mSurfaceHolder!!.surface
        )

        mMediaRecorder!!.setVideoSource(MediaRecorder.VideoSource.CAMERA)
        mMediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        // 输出文件格式
        mMediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)

        mMediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        //        录制的视频分辨率宽高
        mMediaRecorder!!.setVideoSize(
            1280,
            720
        )
        // set bitrate
        mMediaRecorder!!.setVideoEncodingBitRate(2048 * 1000)
        //        帧率
        mMediaRecorder!!.setVideoFrameRate(30)
        //		设置方向
        mMediaRecorder!!.setOrientationHint(recorderOrientation)
        mMediaRecorder!!.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        mMediaRecorder!!.setOutputFile(path)
        // prepare or start failures are printed and reported to mOnErrorListener, since record
        // returns normally even if nothing is being written.
        try {
            // 准备、开始
            mMediaRecorder!!.prepare()
            mMediaRecorder!!.start()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            mOnErrorListener?.onVideoError(MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, 0)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            mOnErrorListener?.onVideoError(MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            mOnErrorListener?.onVideoError(MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, 0)
        }

    }

    // 播放
    @Suppress("DEPRECATION")
    fun play(path: String?) {
        if (playerStatus == PlayerStatus.NULL) {
            try {
                player = MediaPlayer()
                Log.d("play:", "")

                player!!.reset()
                player!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                player!!.setDataSource(path)
                Log.d("play:", path)

                player!!.setDisplay(mSurfaceHolder)

                // Synchronous prepare, so the source is opened on the calling thread before
                // playback begins.
                player!!.prepare()
                playerStatus = PlayerStatus.PLAYING

                // On completion, the player is released and the status returns to NULL.
                player!!.setOnCompletionListener {
                    releasePlayer()
                    playerStatus = PlayerStatus.NULL
                    if (videoPlayLisenter != null) {
                        videoPlayLisenter?.playFinish()
                    }
                }
                if (videoPlayLisenter != null) {
                    videoPlayLisenter?.playStart()
                }
                player!!.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (playerStatus == PlayerStatus.PAUSE) {
            playStart()
        }

    }

    fun isPlaying(): Boolean {
        return player != null && player!!.isPlaying
    }


    /**
     * Pauses only when the status says PLAYING and the player really is playing; only then do the
     * status and listener change.
     */
    fun playPause() {
        if (playerStatus == PlayerStatus.PLAYING) {
            player?.apply {
                if (isPlaying) {
                    pause()
                    playerStatus = PlayerStatus.PAUSE
                    if (videoPlayLisenter != null) {
                        videoPlayLisenter?.playPause()
                    }
                }
            }
        }
    }

    /**
     * Resumes the existing player and notifies the listener; playerStatus is left as it was.
     */
    fun playStart() {
        player?.apply {
            start()
            if (videoPlayLisenter != null) {
                videoPlayLisenter?.playStart()
            }
        }
    }

    fun stopPlay() {
        player?.apply {
            if (isPlaying) {
                stop()
            }
        }
    }

    private fun releasePlayer() {
        player?.release()
        player = null
    }

    /**
     * Order matters: the recorder is stopped and released before freeCameraResource re-locks and
     * releases the camera it was using. stopPreview then finds no camera and only clears
     * mStartPreview.
     */
    fun stop() {
        stopRecord()
        releaseRecord()
        freeCameraResource()
        stopPreview()
    }

    /**
     * The error listener is detached first so no callback arrives for a released recorder. The
     * field becomes null only if release succeeds.
     */
    private fun releaseRecord() {
        if (null != mMediaRecorder) {
            mMediaRecorder!!.setOnErrorListener(null)
            try {
                mMediaRecorder!!.release()
                mMediaRecorder = null
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Stop recording the video.
     */
    fun stopRecord() {
        mRecording = false
        if (null != mMediaRecorder) {
            // The recorder is detached from the surface before stop. MediaRecorder.stop throws a
            // RuntimeException when no valid data was recorded, and that is swallowed here.
            mMediaRecorder!!.setOnErrorListener(null)
            mMediaRecorder!!.setPreviewDisplay(null)
            try {
                mMediaRecorder!!.stop()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Start Camera Preview.
     */
    fun startPreview() {
        // Entering preview always resets the playback state, so a later play builds a new player.
        playerStatus = PlayerStatus.NULL
        // The flag is set before the camera opens, so a second call during setup returns early.
        // stopPreview is what clears it.
        if (mStartPreview || null == mSurfaceHolder) {
            return
        }
        mStartPreview = true
        try {
            // The player is released so the surface is free for the camera.
            releasePlayer()
            initCamera()
            if (null != mOnPreparedListener) {
                mOnPreparedListener!!.onPrepared()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while opening or configuring the camera is reported with code 102 and
            // leaves mStartPreview true.
            if (null != mOnErrorListener) {
                mOnErrorListener!!.onVideoError(MEDIA_ERROR_CAMERA_PREVIEW, 0)
            }
        }

    }

    /**
     * Any previous camera is released first, because only one client can hold a camera. Id 0 uses
     * Camera.open(), which opens the first back-facing camera. Only IOException is caught here;
     * other exceptions reach startPreview.
     */
    private fun initCamera() {
        try {
            freeCameraResource()
            camera = if (mCameraId == 0) Camera.open() else Camera.open(mCameraId)
            prepareCameraParaments()
            camera?.setDisplayOrientation(cameraOrientation)
            camera?.startPreview()
            camera?.setPreviewDisplay(mSurfaceHolder)
            onStartPreviewSuccess()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Releases the camera and clears the preview flag even when the camera is already null, which
     * allows a restart afterwards.
     */
    fun stopPreview() {
        if (camera != null) {
            try {
                camera!!.stopPreview()
                camera!!.setPreviewCallback(null)
                camera!!.release()
            } catch (e: Exception) {
                Log.e("jianxi", "stopPreview...")
            }

            camera = null
        }
        mStartPreview = false
    }

    /**
     * Prepare the parament of the camera
     */
    protected fun prepareCameraParaments() {
        mParameters = camera!!.parameters
        if (mParameters != null) {
            val list = mParameters!!.supportedPreviewFrameRates
            if (list != null) {
                // Example: supported rates [60, 15, 24] with a cap of 30 sort to [15, 24, 60].
                // Scanning down from the top skips 60 and picks 24. If every rate were above 30,
                // such as [60, 120], the first one, 60, is used.
                if (!list.contains(MAX_FRAME_RATE)) {
                    // Sort the list in ascending order
                    Collections.sort(list)
                    // Choose the largest Framerate smaller than MAX_FRAME_RATE
                    // If Framerate are all lager than MAX_FRAME_RATE, just choose
                    // the first one
                    var i = list.size
                    var isFramerateSetted = false
                    while (--i >= 0) {
                        if (list[i] <= MAX_FRAME_RATE) {
                            mFrameRate = list[i]
                            isFramerateSetted = true
                            break
                        }
                    }
                    if (!isFramerateSetted) {
                        mFrameRate = list[0]
                    }
                } else {
                    mFrameRate = MAX_FRAME_RATE
                }
            }
            //设置竖屏
            mParameters!!.set("orientation", "portrait")
            mParameters!!.set("rotation", cameraOrientation)
            mParameters!!.previewFrameRate = mFrameRate
            // 这里选择一个和设定比例相近的分辨率，并根据格式判断是否支持全屏
            mSupportedPreviewSizes = mParameters!!.supportedPreviewSizes
            // 计算最优宽高
            val size = CameraPreviewSizeUtils.getOptimalSize(mSupportedPreviewSizes, PREVIEW_WIDTH, PREVIEW_HEIGHT)
            // Fallback when no supported size fits. The preview is set to 640x360 from
            // mSupportedPreviewWidth, while PREVIEW_WIDTH becomes 640 only if NEED_FULL_SCREEN is
            // set and 360 otherwise. These shared values persist until the next construction.
            if (null == size) {
                // 如果没有找到合适的，则选择640*360，这是目前广泛支持的分辨率
                Log.e(javaClass.simpleName, "传入高度不支持或未找到对应宽度,请按照要求重新设置，否则会出现一些严重问题")
                mSupportedPreviewWidth = 640
                checkFullWidth(640, 360)
                PREVIEW_HEIGHT = 360
                mParameters!!.setPreviewSize(mSupportedPreviewWidth, PREVIEW_HEIGHT)
            } else {
                mParameters!!.setPreviewSize(size.width, size.height)
            }
            // 设置预览方式
            mParameters!!.previewFormat = ImageFormat.YV12
            // 聚焦模式处理
            val mode = autoFocusMode
            if (!TextUtils.isEmpty(mode)) {
                mParameters!!.focusMode = mode
            }
            // Portrait scene mode is applied only to the front-facing camera and only if it is
            // supported.
            if (mCameraId == CameraInfo.CAMERA_FACING_FRONT && isSupported(
                    mParameters!!.supportedSceneModes,
                    Camera.Parameters.SCENE_MODE_PORTRAIT
                )
            ) {
                mParameters!!.sceneMode = Camera.Parameters.SCENE_MODE_PORTRAIT
            }
            if (isSupported(mParameters!!.supportedWhiteBalance, Camera.Parameters.WHITE_BALANCE_AUTO)) {
                mParameters!!.whiteBalance = Camera.Parameters.WHITE_BALANCE_AUTO
            }
            // 设置视频稳定
            if ("true" == mParameters!!.get("video-stabilization-supported")) {
                mParameters!!.set("video-stabilization", "true")
            }
            // For all but a short list of device models, both spellings of the vendor camera-mode
            // key are set.
            if (!DeviceUtils.isDevice("GT-N7100", "GT-I9308", "GT-I9300")) {
                mParameters!!.set("cam_mode", 1)
                mParameters!!.set("cam-mode", 1)
            }
            camera!!.parameters = mParameters
        }
    }

    private fun checkFullWidth(trueValue: Int, falseValue: Int) {
        PREVIEW_WIDTH = if (NEED_FULL_SCREEN) trueValue else falseValue
    }

    /**
     * Returns null when nothing suitable is supported, and the caller then keeps the camera's
     * default mode. A few models prefer continuous-picture. Otherwise, continuous-video is
     * preferred over auto.
     */
    private val autoFocusMode: String?
        get() {
            var mode: String? = null
            if (mParameters != null) {
                val focusModes = mParameters!!.supportedFocusModes
                if (Build.MODEL.startsWith("GT-I950")
                    || Build.MODEL.endsWith("SCH-I959")
                    || Build.MODEL.endsWith("MEIZU MX3")
                ) {
                    if (isSupported(focusModes, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        return Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                    }
                }
                if (isSupported(focusModes, Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    mode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
                } else if (isSupported(focusModes, Camera.Parameters.FOCUS_MODE_AUTO)) {
                    mode = Camera.Parameters.FOCUS_MODE_AUTO
                }
            }
            return mode
        }

    /**
     * Needs an open camera, cached parameters, an area list and API 14 or above; otherwise it
     * returns false with no change. Any autofocus in progress is cancelled, the same areas are
     * used for focus and metering where the camera allows any, and auto focus mode is set. It returns
     * true once focusing has been requested, and the result arrives through cb.
     */
    @SuppressLint("NewApi")
    fun manualFocus(cb: Camera.AutoFocusCallback?, focusAreas: List<Camera.Area>?): Boolean {
        if (camera == null || focusAreas == null || mParameters == null
            || !DeviceUtils.hasICS()
        ) {
            return false
        }
        try {
            camera!!.cancelAutoFocus()
            if (mParameters!!.maxNumFocusAreas > 0) {
                mParameters!!.focusAreas = focusAreas
            }
            if (mParameters!!.maxNumMeteringAreas > 0) {
                mParameters!!.meteringAreas = focusAreas
            }
            mParameters!!.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
            camera!!.parameters = mParameters
            camera!!.autoFocus(cb)
            return true
        } catch (e: Exception) {
            if (null != mOnErrorListener) {
                mOnErrorListener!!.onVideoError(MEDIA_ERROR_CAMERA_AUTO_FOCUS, 0)
            }
            Log.e("jianxi", "autoFocus", e)
            return false
        }

    }

    /**
     * This method would prepare the recorder for start.
     */
    fun prepare() {
        // Marks the recorder as prepared, but starts the preview only if mSurfaceCreated is
        // already true.
        mPrepared = true
        if (mSurfaceCreated) {
            startPreview()
        }
    }

    private fun isSupported(list: List<String>?, key: String): Boolean {
        return list != null && list.contains(key)
    }

    /**
     * The camera is locked again before release to take it back from any MediaRecorder that had it
     * unlocked.
     */
    private fun freeCameraResource() {

        if (camera != null) {
            camera!!.setPreviewCallback(null)
            camera!!.stopPreview()
            camera!!.lock()
            camera!!.release()
            camera = null
        }
    }

    /**
     * The display rotation for the preview. The back camera uses the sensor angle as is; the front
     * camera uses 360 minus it, so a sensor at 270 gives 90.
     */
    private val cameraOrientation: Int
        get() {
            val info = CameraInfo()
            Camera.getCameraInfo(mCameraId, info)
            println("-------getCameraOrientation------- = " + info.orientation)
            return if (mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                360 - info.orientation
            } else {
                info.orientation
            }
        }

    /**
     * 获取录像的方向
     */
    private val recorderOrientation: Int
        get() {
            val info = CameraInfo()
            Camera.getCameraInfo(mCameraId, info)
            println("-------getCameraOrientation------- = " + info.orientation)
            return info.orientation
        }

    override fun onError(mr: MediaRecorder, what: Int, extra: Int) {

    }

    /**
     * Acts on the cached parameters. An empty or off mode switches to torch, and any other mode
     * switches to off. It returns false only when there are no parameters or setting the mode
     * throws.
     */
    fun toggleFlashMode(): Boolean {
        if (mParameters != null) {
            try {
                val mode = mParameters!!.flashMode
                if (TextUtils.isEmpty(mode) || Camera.Parameters.FLASH_MODE_OFF == mode) {
                    // 闪关灯关闭状态点击则打开闪光灯
                    setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
                } else {
                    // 闪关灯打开状态点击则关闭闪光灯
                    setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }

        }
        return false
    }

    /**
     * Only torch and off are written to the camera. Any other value skips the write but still sets
     * flashLightSwitch to false and returns true.
     */
    private fun setFlashMode(value: String): Boolean {
        if (mParameters == null || camera == null) {
            return false
        }
        try {
            if (Camera.Parameters.FLASH_MODE_TORCH == value
                || Camera.Parameters.FLASH_MODE_OFF == value
            ) {
                mParameters!!.flashMode = value
                camera!!.setParameters(mParameters)
            }
            flashLightSwitch = Camera.Parameters.FLASH_MODE_TORCH == value
            return true
        } catch (e: Exception) {
            Log.e("jianxi", "setFlashMode", e)
            return false
        }

    }

    val isFrontCamera: Boolean
        get() = mCameraId == CameraInfo.CAMERA_FACING_FRONT

    /**
     * Ignores anything but the two facing constants. The camera is restarted on the new id at
     * once, which needs a surface holder for startPreview to proceed.
     */
    private fun switchCamera(CameraFacing: Int) {
        if (CameraFacing == android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK
            || CameraFacing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT
        ) {
            mCameraId = CameraFacing
            stopPreview()
            startPreview()
        }
    }

    enum class PlayerStatus {
        NULL,
        PAUSE,
        PLAYING
    }

    companion object {

        /**
         * The error code for the media error of creating preview of camera
         */
        const val MEDIA_ERROR_CAMERA_PREVIEW = 102
        /**
         * The error code for the media error of auto-focus of camera
         */
        const val MEDIA_ERROR_CAMERA_AUTO_FOCUS = 103

        /**
         * Maximum preview frame rate
         */
        protected var MAX_FRAME_RATE = 30

        /**
         * Fallback preview width used when no optimal size is found
         */
        var mSupportedPreviewWidth: Int = 0

        /**
         * 是否需要影片全屏模式
         */
        var NEED_FULL_SCREEN = false

        /**
         * Preview size.
         */
        var PREVIEW_WIDTH: Int = 0
        var PREVIEW_HEIGHT: Int = 0


        /**
         * Decodes in two passes: the first reads only the image bounds, and the second decodes
         * with a sample size picked from them. Null data returns null before any decoding.
         */
        fun decodeBitmapFromByte(data: ByteArray?, reqWidth: Int, reqHeight: Int): Bitmap? {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            if (data == null) {
                return null
            }
            BitmapFactory.decodeByteArray(data, 0, data.size, options)
            LogUtils.i("图片本身大小：" + options.outHeight + " " + options.outWidth)
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
            LogUtils.i("simplesize: " + calculateInSampleSize(options, reqWidth, reqHeight))
            options.inJustDecodeBounds = false
            return BitmapFactory.decodeByteArray(data, 0, data.size, options)
        }

        /**
         * Example: a 4000x3000 image for 1080x1920 gives a height ratio of round(1.5625)=2 and a
         * width ratio of round(3.70)=4. The smaller value, 2, keeps both sides at or above the
         * request. An image within both bounds keeps 1.
         */
        private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            val height = options.outHeight
            val width = options.outWidth//真实大小
            var inSampleSize = 1

            if (height > reqHeight || width > reqWidth) {

                val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
                val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
                inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
            }
            return inSampleSize
        }
    }
}
