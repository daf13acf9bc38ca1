/*
 * Runs a capture screen that returns either a photo path or an MP4 path to the caller. Below
 * Android N it hands off to the system camera through MediaStore intents and relays the outcome
 * from onActivityResult. From N upward it first asks for camera and storage permission, then
 * builds its own pipeline: iVideoDataAcquirer supplies frames, H264Mp4Recorder encodes them to
 * mp4Path, CameraPlayer shows the photo or plays back the clip, and recorder_button drives photo
 * and recording events. switchView moves the screen between the ViewStatus states and sets which
 * controls are visible, while resultIntent collects the path and result type until iv_send returns
 * it.
 */
package com.ixtevo.lib.take.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.ixtevo.lib.take.FireflyVideoDataAqcuirer
import com.ixtevo.lib.take.ICamera
import com.ixtevo.permission.manager.PermissionMananger
import com.ixtevo.utils.LogUtils
import com.ixtevo.widget.CustomDialog
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.helper.UriSupportHelper
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import kotlinx.android.synthetic.main.activity_camera.*
import java.io.File

class CameraActivity : AppCompatActivity() {
    /**
     * Only switchView writes currentViewStatus; the player view's click listener reads it so that
     * a tap pauses only while a clip is playing.
     */
    enum class ViewStatus { // 视图样式
        PREVIEW, // 第一次进入默认页面视图状态
        PHOTO_TOKEN, // 拍摄了照片的视图状态
        RECORDING, // 录制中视图状态
        VIDEO_RECORDED_COMPLETE, // 录制完成视图状态
        VIDEO_PAUSE, // 视频播放暂停视图状态
        VIDEO_PLAYING // 录制完在视频播放中视图状态
    }

    /**
     * Stays null on the pre-N path and until permission is granted, so every use goes through a
     * safe call.
     */
    private var iVideoDataAcquirer: IVideoDataAcquirer?= null
    /**
     * Filled with a path and result type when a photo is taken or a recording is ready; iv_send
     * and the system-camera path return it with setResult.
     */
    private val resultIntent = Intent()
    private var currentViewStatus = ViewStatus.PREVIEW
    /**
     * intent参数列表
     */
    companion object {
        /**
         * 是否只录制，不拍摄
         */
        const val EXTRA_BOOLEAN_ONLY_VIDEO = "EXTRA_ONLY_VIEDO"

        /**
         * mp4的路径
         */
        const val EXTRA_STRING_VIDEO_PATH = "EXTRA_STRING_VIDEO_PATH"

        /**
         * 照片路径
         */
        const val EXTRA_STRING_PHOTO_PATH = "EXTRA_STRING_PHOTO"

        /**
         * true开启相机默认为拍摄，false开启录视频
         */
        const val EXTRA_BOOLEAN_IS_PHOTO = "EXTRA_BOOLEAN_IS_PHOTO"

        /**
         * 是否是前置
         */
        const val EXTRA_BOOLEAN_FONT_CAMERA = "EXTRA_BOOLEAN_FONT_CAMERA"

        /**
         * 结果类型
         */
        const val EXTRA_INT_RESULT_TYPE = "EXTRA_INT_RESULT_TYPE"

        /**
         * 1为photo
         */
        const val RESULT_TYPE_PHOTO = 1

        /**
         * 2 为video
         */
        const val RESULT_TYPE_VIDEO = 2

        /**
         * 请求打开系统的拍摄照片的request code
         */
        const val REQUEST_CODE_SYSTEM_TAKE_PHOTO = 1

        /**
         * 请求打开系统的拍摄视频的request code
         */
        const val REQUEST_CODE_SYSTEM_TAKE_VIDEO = 2

        /**
         * 获取intent
         */
        fun getIntent(context: Context, photoPath:String, mp4Path:String ,isPhoto:Boolean,isFontCamera:Boolean ): Intent {
            // EXTRA_BOOLEAN_ONLY_VIDEO is not set here, so isOnlyRecord reads as false unless the
            // caller adds that extra itself.
            val intent = Intent()
            intent.putExtra(EXTRA_STRING_PHOTO_PATH, photoPath)
            intent.putExtra(EXTRA_STRING_VIDEO_PATH, mp4Path)
            intent.putExtra(EXTRA_BOOLEAN_FONT_CAMERA, isFontCamera)
            intent.setClass(context, CameraActivity::class.java)
            intent.putExtra(EXTRA_BOOLEAN_IS_PHOTO, isPhoto)
            return intent
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards the lifecycle call to the acquirer; it is skipped while the acquirer is still
        // null.
        iVideoDataAcquirer?.apply { onPause() }
    }

    override fun onResume() {
        super.onResume()
        iVideoDataAcquirer?.apply { onResume() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        // Removes any files left at both output paths, so an old capture is never returned as a
        // new one.
        deleteAll()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (isPhoto) {
                var intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The system camera writes straight to the Uri built from photoPath;
                // onActivityResult then reports that same path.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, UriSupportHelper.getUriForFile(this, photoPath))
                intent.putExtra(EXTRA_INT_RESULT_TYPE, RESULT_TYPE_PHOTO)
                log("RESULT_TYPE_PHOTO 2")
                startActivityForResult(intent,REQUEST_CODE_SYSTEM_TAKE_PHOTO)
            } else {
                 var intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, UriSupportHelper.getUriForFile(this, mp4Path))
                intent.putExtra(EXTRA_INT_RESULT_TYPE, RESULT_TYPE_VIDEO)
                log("RESULT_TYPE_VIDEO 2")
                // MediaStore reads this limit in seconds, so the system recorder stops at 15
                // seconds.
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
                startActivityForResult(intent, REQUEST_CODE_SYSTEM_TAKE_VIDEO)
            }
        } else {
            recorder_button.setOnlyRecord(isOnlyRecord)
            recorder_button.tipsView = tv_tips
            PermissionMananger.getInstances().requestCameraAndExternalStorage(object : PermissionMananger.PermissionGrantedListener {
                override fun granted(isGranted: Boolean) {
                    if (isGranted) {
                        // The acquirer has to exist before switchView(PREVIEW), because that call
                        // runs initRecorder, which hands iVideoDataAcquirer to the recorder.
                        iVideoDataAcquirer = FireflyVideoDataAqcuirer()
                        switchView(ViewStatus.PREVIEW)
                        cameraPlayer = CameraPlayer(camera_playerView)
                        camera_playerView.setOnClickListener {
                            if (currentViewStatus == ViewStatus.VIDEO_PLAYING) {
                                cameraPlayer.pause()
                                switchView(ViewStatus.VIDEO_PAUSE)
                            }
                        }
                        iVideoDataAcquirer?.addCameraCallback(object : IVideoDataAcquirer.CameraCallback {
                            override fun onError() {

                            }

                            // The record button stays unusable until the first preview frame
                            // arrives; the callback then removes itself, so it runs once per
                            // registration.
                            override fun onFirstFrameRender(rgba: Int, orientation: Int, preViewFrameHeight: Int, preViewFrameWidth: Int) {
                                recorder_button.isReady = true
                                // Posted so the resize runs on the button's UI thread with the
                                // preview frame's height and width.
                                recorder_button.post { camera_playerView.updateContentSize(preViewFrameHeight, preViewFrameWidth) }
                                iVideoDataAcquirer?.removeCameraCallback(this)
                            }

                            override fun onFrameDataAvailable(byteArray: ByteArray, rotation90DegreeTimes: Int, rgba: Int, captureWidth: Int, captureHeight: Int) {

                            }

                        })
                    } else {
                        // Without permission the screen closes right away and a toast explains
                        // why.
                        finish()
                        ToastUtils.show(getString(R.string.accept_permission_before_use_function))
                    }
                }
            }, this)
            // Runs right after the permission request, whatever the answer; the handlers that use
            // cameraPlayer only do so once they are clicked.
            initClick()
            if (isOnlyRecord) {
                tv_tips.text = ResourceUtils.getString(R.string.video_tips)
            }
        }
    }

    private lateinit var cameraPlayer: CameraPlayer
    private var mp4Recorder: IMp4Recorder? = null
    /**
     * 系统录制视频完成后返回的result code
     */
    val VIDEO_ALBUM_REQUEST_CODE = 20

    /**
     * The flags and paths below are read from the launching intent on first access; isPhoto and
     * isFontCamera default to true, and isOnlyRecord defaults to false.
     */
    private val isOnlyRecord: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_BOOLEAN_ONLY_VIDEO, false)
    }
    private val mp4Path by lazy {
        intent.getStringExtra(EXTRA_STRING_VIDEO_PATH)
    }
    private val photoPath by lazy {
        intent.getStringExtra(EXTRA_STRING_PHOTO_PATH)
    }
    private val isPhoto: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_BOOLEAN_IS_PHOTO, true)
    }
    private val isFontCamera: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_BOOLEAN_FONT_CAMERA, true)
    }

    /**
     * A system photo returns RESULT_OK, but a system video returns VIDEO_ALBUM_REQUEST_CODE (20)
     * as the result code, so callers must test for 20. A cancel, or any other request, returns
     * RESULT_CANCELED.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SYSTEM_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            resultIntent.putExtra(EXTRA_STRING_PHOTO_PATH, photoPath)
            resultIntent.putExtra(EXTRA_INT_RESULT_TYPE, RESULT_TYPE_PHOTO)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else if (requestCode == REQUEST_CODE_SYSTEM_TAKE_VIDEO && resultCode == Activity.RESULT_OK) {
            resultIntent.putExtra(EXTRA_STRING_VIDEO_PATH, mp4Path)
            resultIntent.putExtra(EXTRA_INT_RESULT_TYPE, RESULT_TYPE_VIDEO)
            log("RESULT_TYPE_VIDEO 1")
            setResult(VIDEO_ALBUM_REQUEST_CODE, resultIntent)
            finish()
        } else{
            setResult(Activity.RESULT_CANCELED,resultIntent)
            finish()
        }
    }

    private fun initClick() {
        iv_close.setOnClickListener {
            deleteAll()
            finish()
        }
        iv_play.setOnClickListener {
            switchView(ViewStatus.VIDEO_PLAYING)
            cameraPlayer.start()
        }
        iv_camera_flash.setOnClickListener {
            // The selected state picks the action, and then the button is set from isFlashOn()
            // rather than just toggled, so it matches the real flash state; a null acquirer reads
            // as off.
            if (iv_camera_flash.isSelected) {
                iVideoDataAcquirer?.turnOffFlashLight()
            } else {
                iVideoDataAcquirer?.turnOnFlashLight()
            }
            iv_camera_flash.isSelected = iVideoDataAcquirer?.isFlashOn() ?: false
        }
        iv_back.setOnClickListener {
            // Going back deletes the capture and returns to PREVIEW, which creates a new recorder
            // for the next attempt.
            deleteAll()
            switchView(ViewStatus.PREVIEW)
            cameraPlayer.stop()
        }
        iv_send.setOnClickListener {
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
        recorder_button.buttonCallback = object : RecorderButtonView.CameraButtonCallback {
            override fun onStartRecording() {
                // The grabbed frame becomes the player's first frame, which is shown in
                // PHOTO_OR_FIRST_FRAME_VIEW once recording is complete.
                iVideoDataAcquirer?.takeFrameBitmap {
                    cameraPlayer.recorderFirstFrame = it
                }
                mp4Recorder?.startRecording()
                switchView(ViewStatus.RECORDING)
            }

            override fun onRecordingComplete(timeDuration: Long) {
                mp4Recorder?.stop()
                // A short press counts as a photo: for example, 600 ms without only-record deletes
                // the partial file and takes a photo, while 600 ms with only-record, or 1500 ms in
                // either mode, keeps the video.
                if (timeDuration < 1000 && !isOnlyRecord) {
                    deleteAll()
                    onTakePhoto()
                    return
                }
                recorder_button.post {
                    progressDialog.show()
                }
                // After a 1000 ms wait with the loading dialog shown, the clip is prepared. The
                // status changes to VIDEO_RECORDED_COMPLETE only in prepareVideo's callback, which
                // is what makes iv_send visible.
                recorder_button.postDelayed({
                    progressDialog.dismiss()
                    cameraPlayer.prepareVideo(mp4Path) {
                        switchView(ViewStatus.VIDEO_RECORDED_COMPLETE)
                    }
                    resultIntent.putExtra(EXTRA_STRING_VIDEO_PATH, mp4Path)
                    resultIntent.putExtra(EXTRA_INT_RESULT_TYPE, RESULT_TYPE_VIDEO)
                    log("RESULT_TYPE_VIDEO")
                }, 1000)
            }

            override fun onTakePhoto() {
                // The photo is saved at medium size to photoPath; the result extras are set only
                // if the save reports success.
                iVideoDataAcquirer?.takePhoto(photoPath, ICamera.Companion.PhotoSize.PHOTO_SIZE_MIDDLE) {
                    if (it) {
                        cameraPlayer.displayPhoto(photoPath)
                        switchView(ViewStatus.PHOTO_TOKEN)
                        resultIntent.putExtra(EXTRA_STRING_PHOTO_PATH, photoPath)
                        resultIntent.putExtra(EXTRA_INT_RESULT_TYPE, RESULT_TYPE_PHOTO)
                    } else {
                        ToastUtils.show(R.string.unknown_error)
                    }
                }
            }
        }

        iv_switch_camera.setOnClickListener {
            // The button is disabled until the switch callback fires. The flash state is read
            // again because the switch may change it.
            recorder_button.isReady = false
            iVideoDataAcquirer?.switchCamera {
                recorder_button.isReady = true
            }
            iv_camera_flash.isSelected = iVideoDataAcquirer?.isFlashOn() ?: false
        }
    }

    private fun log(s: String) {
        LogUtils.i("CameraActivity->$s")
    }

    /**
     * Built on first use, which is the first recording that is long enough to keep.
     */
    private val progressDialog: CustomDialog<ViewDataBinding> by lazy {
        CustomDialogUtils.showCommonLoadingDialog(this)
    }

    private fun initRecorder() {
        // Any earlier recorder is stopped before a new one is created, since each PREVIEW entry
        // builds its own.
        mp4Recorder?.stop()
        mp4Recorder = H264Mp4Recorder(this, camera_playerView.surfaceView, isFontCamera)
        mp4Recorder?.setOnRecordingCallback(object : IMp4Recorder.RecorderCallback {
            override fun onError() {
                ToastUtils.show(R.string.unknown_error)
                finish()
            }

            override fun onRecordingEnd() {
            }
        })
        // Audio capture and encoding, the acquirer's video frames and H.264 encoding are all wired
        // into a muxer that writes to mp4Path.
        mp4Recorder?.configurationRecorder(AudioAcquireHelper(), AndroidAudioEncoder(), iVideoDataAcquirer,
                AndroidVideoEncoder(),
                AndroidMediaMuxer(mp4Path))
    }

    /**
     * Each branch sets the display type and which controls are visible. Only PREVIEW resets the
     * record button and rebuilds the recorder, so returning to PREVIEW is what prepares a fresh
     * capture.
     */
    fun switchView(viewStatus: ViewStatus) {
        currentViewStatus = viewStatus
        when (viewStatus) {
            ViewStatus.PREVIEW -> {
                camera_playerView.displayType = CameraPlayerView.ViewType.PREVIEW_VIEW
                camera_playerView.photoView.setImageDrawable(null)
                iv_play.visibility = View.GONE
                iv_back.visibility = View.GONE
                iv_send.visibility = View.GONE
                iv_switch_camera.visibility = View.VISIBLE
                iv_camera_flash.visibility = View.VISIBLE
                recorder_button.reset()
                initRecorder()
            }
            ViewStatus.RECORDING -> {
                camera_playerView.displayType = CameraPlayerView.ViewType.PREVIEW_VIEW
                camera_playerView.photoView.setImageDrawable(null)
                iv_play.visibility = View.GONE
                iv_back.visibility = View.GONE
                iv_send.visibility = View.GONE
                iv_switch_camera.visibility = View.GONE
                iv_camera_flash.visibility = View.GONE
            }
            ViewStatus.VIDEO_PLAYING -> {
                camera_playerView.displayType = CameraPlayerView.ViewType.PLAYER_VIEW
                iv_play.visibility = View.GONE
                iv_back.visibility = View.VISIBLE
                iv_send.visibility = View.VISIBLE
                iv_camera_flash.visibility = View.GONE
                iv_switch_camera.visibility = View.GONE
            }
            ViewStatus.VIDEO_RECORDED_COMPLETE, ViewStatus.VIDEO_PAUSE -> {
                // VIDEO_PAUSE shares this branch but keeps the current display type, so a paused
                // clip stays in the player view.
                if (ViewStatus.VIDEO_RECORDED_COMPLETE === viewStatus) {
                    camera_playerView.displayType = CameraPlayerView.ViewType.PHOTO_OR_FIRST_FRAME_VIEW
                }
                iv_back.visibility = View.VISIBLE
                iv_send.visibility = View.VISIBLE
                recorder_button.visibility = View.GONE
                iv_play.visibility = View.VISIBLE
                iv_camera_flash.visibility = View.GONE
                iv_switch_camera.visibility = View.GONE
            }
            ViewStatus.PHOTO_TOKEN -> {
                camera_playerView.displayType = CameraPlayerView.ViewType.PHOTO_OR_FIRST_FRAME_VIEW
                iv_back.visibility = View.VISIBLE
                iv_send.visibility = View.VISIBLE
                iv_camera_flash.visibility = View.GONE
                recorder_button.visibility = View.GONE
                iv_switch_camera.visibility = View.GONE
            }
        }
    }

    private fun deleteAll() {
        // File.delete returns false for a path that does not exist, so this can run when nothing
        // has been captured yet.
        File(mp4Path).delete()
        File(photoPath).delete()
    }

    override fun onDestroy() {
        super.onDestroy()
        mp4Recorder?.stop()
        // cameraPlayer is assigned only after permission is granted and never on the pre-N path,
        // so it is released only if it was set.
        if (::cameraPlayer.isInitialized) {
            cameraPlayer.release()
        }
        iVideoDataAcquirer?.release()
    }
}
