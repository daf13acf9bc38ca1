/*
 * Runs the media upload flow for a zone screen: it fetches the existing media list, offers camera,
 * video and album entry points, and uploads whatever comes back. Photos are tracked in
 * uploadPhotoMap keyed by their original path. Each photo is compressed, and the whole batch goes
 * to OSS once no entry is still pending; each OSS path is then submitted to the server, and the
 * view hears of success only when every entry has an upload state. A video follows its own chain:
 * compressVideo may shrink it off the main thread, upLoadVideo sends it with a thumbnail to OSS,
 * and submitOssPathToServer reports its size and duration. A delayed runnable and startTime
 * together show a slow-progress text once a video job has run for a minute.
 */
package com.ixtevo.zone.presenter

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.SystemClock
import com.alibaba.android.arouter.launcher.ARouter
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.CommonConfig
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.common.AlbumMediaEntity
import com.ixtevo.entity.zone.RespVideoUpLoadEntity
import com.ixtevo.entity.zone.RespZoneMediaBean
import com.ixtevo.entity.zone.ZoneUpLoadPicEntity
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.http.connection.RxCallbackSubscriber
import com.ixtevo.image.tiny.TinyCompressUtils
import com.ixtevo.image.tiny.YzTinyCallback
import com.ixtevo.lib.oss.OssUploadCallback
import com.ixtevo.lib.oss.OssUploadHelper
import com.ixtevo.lib.take.photo.CameraActivity
import com.ixtevo.permission.manager.PermissionMananger
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.rx.RxSchedulers
import com.ixtevo.rx.RxSubscriber
import com.ixtevo.utils.FileUtil
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.MD5Utils
import com.ixtevo.zone.R
import com.ixtevo.zone.bean.ZoneUploadMediaBean
import com.ixtevo.zone.contract.ZoneMediaListContract
import com.ixtevo.zone.dialog.ZoneMediaSelectDialog
import com.iceteck.silicompressorr.SiliCompressor
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.util.FileDirManager
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.common.util.VideoUtils
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.IOException
import java.net.URISyntaxException
import java.util.HashMap

/**
 * Presenter behind ZoneMediaListContract; it uses the inherited view, model and context, and adds
 * its request subscriptions to the inherited manage.
 */
class ZoneMediaPresenter : ZoneMediaListContract.Presenter() {

    /**
     * Files larger than NEED_TO_COMPRESS_SIZE, 80 * 1024 * 1024 = 83,886,080 bytes, are
     * recompressed before upload unless CommonConfig.DEBUG_MODE is set.
     */
    companion object {
        /**
         * 需要压缩的最小视频大小分界
         */
        const val NEED_TO_COMPRESS_SIZE = 80 * 1024 * 1024

        /**
         * 图片压缩质量
         */
        const val COMPRESS_QUALITY = 50

        const val REQUEST_CODE_CHOOSE_PHOTO = 1

        /**
         * Both the photo and the video capture intents use this request code, so
         * uploadMediaFromCamera tells photo from video by the result type extra, not by the code.
         */
        const val REQUEST_CODE_FROM_CAMERA = 2
    }

    /**
     * cancelUpload disposes this whenever it is non-null.
     */
    var disposable: Disposable? = null
    /**
     * Resolved through ARouter on first use; every call goes through ?., so without a provider the
     * camera, video and album actions do nothing.
     */
    private val iProviderApp: IProviderApp? by lazy {
        ARouter.getInstance().navigation(IProviderApp::class.java)
    }
    /**
     * Fixed file name, so each new camera photo overwrites the last one, and uploadMediaFromCamera
     * always reads this same path.
     */
    private val photoPath: String by lazy {
        FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_NO_MEDIA) +
        "photo_id.jpg"
    }
    /**
     * Fixed file name as well: each recording overwrites the previous temp video, which
     * compressVideo then reads.
     */
    private val videoPath: String by lazy {
        FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO_NO_MEDIA) +
        "camera_temp.mp4"
    }
    /**
     * Holds the current photo batch. The key is the original local path, and the value carries the
     * compressed path plus a compression state and an upload state: 0 pending, 1 success, 2
     * failure. The map is cleared whenever a new batch starts.
     */
    private val uploadPhotoMap by lazy { HashMap<String, ZoneUploadMediaBean>() }
    //视频压缩相关
    var ossUploadHelper: OssUploadHelper? = null
    /**
     * Elapsed-realtime mark taken when a video job starts and reset to 0 when it ends; onProgress
     * measures from it, so progress text appears only after 60,000 ms.
     */
    var startTime = 0L

    /**
     * compressVideo posts this with a one-minute delay; since it passes no sizes, the slow tip
     * first appears at the minimum 1%.
     */
    private var compressSlowlyTipsRunnable =
        Runnable {
            updateProgressText()
        }

    override fun getZoneMedia(fid: String?) {
        // Shows the fetched media only when the response reports success; other outcomes are left
        // to the base subscriber.
        manage.add(model.getZoneMedia(fid).subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespZoneMediaBean>() {
            override fun onSuccess(bean: RespZoneMediaBean) {
                if (bean.httpRequestSuccess()) {
                    view.updateZoneMedia(bean)
                }
            }
        }))
    }

    /**
     * 显示选择媒体的弹窗
     */
    override fun showMediaSelectDialog() {
        val dialog = ZoneMediaSelectDialog(view, context).apply {
            // Photo capture runs only when the provider allows recording. The dialog is cancelled
            // right after the permission request is issued, without waiting for the answer, and
            // the camera result comes back under REQUEST_CODE_FROM_CAMERA.
            cameraCallBack = {
                iProviderApp?.apply {
                    val isCanRecorderVideo = canRecorderVideo()
                    if (isCanRecorderVideo) {
                        PermissionMananger.getInstances().requestCameraAudioRecorderAndExternalStorage(
                            PermissionMananger.PermissionGrantedListener { success ->
                                if (success) {
                                    val takePhotoIntent = CameraActivity.getIntent(context, photoPath, videoPath, true, false)
                                    view.startActivityForResult(takePhotoIntent, REQUEST_CODE_FROM_CAMERA)
                                } else {
                                    ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function))
                                }
                            }, view.baseActivity
                        )
                        view.cancelDialog(DialogID.ZONE_EDIT_AVATAR_DIALOG)
                    }
                }
            }
            // Same as the camera callback, except the fourth argument to CameraActivity.getIntent
            // is false; the result is sorted later by EXTRA_INT_RESULT_TYPE.
            videoCallBack = {
                iProviderApp?.apply {
                    val isCanRecorderVideo = canRecorderVideo()
                    if (isCanRecorderVideo) {
                        PermissionMananger.getInstances().requestCameraAudioRecorderAndExternalStorage(
                            PermissionMananger.PermissionGrantedListener { success ->
                                if (success) {
                                    val chooseFromAlbumIntent = CameraActivity.getIntent(context, photoPath, videoPath, false, false)
                                    view.startActivityForResult(chooseFromAlbumIntent, REQUEST_CODE_FROM_CAMERA)
                                } else {
                                    ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function))
                                }
                            }, view.baseActivity
                        )
                        view.cancelDialog(DialogID.ZONE_EDIT_AVATAR_DIALOG)
                    }
                }
            }
            // An album pick needs storage permission only; uploadMediaFromAlbum reads the
            // selection result.
            albumCallBack = {
                PermissionMananger.getInstances().requestReadAndWriteExternalStorage(
                    PermissionMananger.PermissionGrantedListener { success ->
                        if (success) {
                            iProviderApp?.apply {
                                startAlbumSelectActivityForResult(
                                    view, 6, ResourceUtils.getString(R.string.zone_media_upload_select_hint),
                                    0, 1000, 900, true, 1,
                                    false
                                )
                            }
                        } else {
                            ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function))
                        }
                    }, view.baseActivity)
                view.cancelDialog(DialogID.ZONE_EDIT_AVATAR_DIALOG)
            }
        }
        // Every cancelDialog call above uses this same ID, so choosing any option closes this
        // dialog.
        view.showDialog(dialog, DialogID.ZONE_EDIT_AVATAR_DIALOG)
    }


    override fun uploadMediaFromCamera(data: Intent?) {
        data?.let {
            // Type 2 means a recorded video at videoPath. Any other value, including the default 1
            // when the extra is absent, is handled as a photo at photoPath. A null intent does
            // nothing.
            var resourceType = it.getIntExtra("EXTRA_INT_RESULT_TYPE", 1)
            if (resourceType == 2) {
                compressVideo(videoPath, true)
            }
            //照片
            else {
                // Starts a fresh one-entry batch, so leftover entries from an earlier pick cannot
                // hold back checkCompressAllFinish.
                uploadPhotoMap.clear()
                uploadPhotoMap[photoPath] = ZoneUploadMediaBean(photoPath)
                compressLocalImage(photoPath)
            }
        }
    }

    override fun uploadMediaFromAlbum(data: Intent?) {
        if (data == null) {
            return
        }
        val list: ArrayList<AlbumMediaEntity>? = data.getParcelableArrayListExtra("extra_result")
        if (list == null || list.isEmpty()) {
            return
        }
        // The first item's mimeType decides for the whole pick. With 1, every item is handled as a
        // photo; with anything else, only the first item is uploaded, as a video.
        val mimeType = list[0].mimeType
        if (mimeType == 1) {
            // All entries are registered before any compression starts, so checkCompressAllFinish
            // sees the full batch. Two picks with the same path collapse into one entry.
            uploadPhotoMap.clear()
            for (entity in list) {
                LogUtils.i("ZoneMediaResult---->" + entity.originalPath.toString())
                uploadPhotoMap[entity.originalPath] = ZoneUploadMediaBean(entity.originalPath, "")
            }

            for (entity in list) {
                compressLocalImage(entity.originalPath)
            }
            return
        }
        val originalPath = list[0].originalPath
        compressVideo(originalPath, false)
    }

    /**
     * Compresses one photo into the temp picture dir, e.g. /sd/a/x.jpg becomes
     * <tempDir>/compressImage_x.jpg. The callback that finds no entry still pending starts the
     * single OSS upload for the whole batch.
     */
    private fun compressLocalImage(originalPath: String) {
        val tempDir = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP)
        val compressFilePath = File(tempDir, "compressImage_" + originalPath.substring(originalPath.lastIndexOf("/") + 1)).absolutePath
        TinyCompressUtils.compressToFile(originalPath, compressFilePath, object : YzTinyCallback {
            override fun finish(isSuccess: Boolean) {
                // Only entries still in the current batch are updated. A failed compression is
                // marked 2, so the original file is uploaded instead.
                if (uploadPhotoMap.containsKey(originalPath)) {
                    if (isSuccess) {
                        uploadPhotoMap[originalPath]!!.compressFilePath = compressFilePath
                        uploadPhotoMap[originalPath]!!.compressState = 1
                    } else {
                        uploadPhotoMap[originalPath]!!.compressState = 2

                    }
                }
                if (checkCompressAllFinish()) {
                    // 上传oss
                    val compressInfos = uploadPhotoMap.values.toTypedArray()
                    // Uses each entry's compressed file when its state is 1 and the original path
                    // otherwise, so a photo whose compression failed is still uploaded.
                    val paths: Array<String> = Array(uploadPhotoMap.values.size) {
                        (if (compressInfos[it].compressState == 1) compressInfos[it].compressFilePath else compressInfos[it].originalPath
                                ?: "").toString()
                    }
                    // Each batch gets a fresh helper rather than the ossUploadHelper field, so a
                    // later video upload does not cancel it.
                    OssUploadHelper().uploadFile(context, AccountInfoUtils.getCurrentUid(), paths, object : OssUploadCallback {
                        override fun onUploadStart() {

                        }

                        override fun onProgress(filePath: String, currentSize: Long, totalSize: Long) {

                        }

                        override fun onFileUploadComplete(localPath: String, ossPath: String) {

                        }

                        // Each key is the local path that was sent, either compressed or original;
                        // setUploadImageState matches either form.
                        override fun onAllComplete(fileMap: HashMap<String, String>) {
                            for (key in fileMap.keys) {
                                LogUtils.i("ZoneMediaResult---->onAllComplete:$key")
                                startSubmitUploadImage(key, fileMap[key] ?: "")
                            }
                        }

                        // Marks the failing file 2 so checkUploadAllFinish does not wait on it.
                        override fun onError(filePath: String?, e: Exception?) {
                            LogUtils.i("ZoneMediaResult---->onError:$filePath")
                            ToastUtils.show(R.string.net_error)
                            setUploadImageState(filePath ?: "", 2)
                        }
                    })
                }
            }
        })
    }

    /**
     * Registers one OSS path with the server and records the outcome on the matching entry. Only
     * the call that leaves no entry at 0 reports success to the view.
     */
    private fun startSubmitUploadImage(uploadKey: String, uploadOssPath: String) {
        manage.add(model.submitUploadImage(uploadOssPath).subscribeUiHttpRequest(object : RxCallbackSubscriber<ZoneUpLoadPicEntity>() {
            override fun onSuccess(result: ZoneUpLoadPicEntity) {
                if (result.httpRequestSuccess()) {
                    setUploadImageState(uploadKey, 1)
                    LogUtils.i("ZoneMediaResult---->requestUploadImage" + result.path)
                    if (checkUploadAllFinish()) {
                        view.uploadMediaSuccess()
                        LogUtils.i("ZoneMediaResult---->uploadMediaSuccess")
                    }
                } else {
                    ToastUtils.show(result.msg)
                    setUploadImageState(uploadKey, 2)
                }
            }

            // Runs after the success or failure handling, so the waiting dialog closes once the
            // last outstanding entry has a state.
            override fun onComplete() {
                super.onComplete()
                if (checkUploadAllFinish()) {
                    view.cancelDialog(DialogID.UPLOAD_PHOTTO_WAITING)
                }
            }

            // A transport failure is recorded as 2, like a server rejection.
            override fun onFailed(code: Int, msg: String?) {
                super.onFailed(code, msg)
                setUploadImageState(uploadKey, 2)
            }
        }))
    }

    /**
     * 设置状态
     */
    private fun setUploadImageState(uploadKey: String, uploadState: Int) {
        // A blank key matches nothing, so an error without a path changes no entry. Otherwise, the
        // first entry whose original or compressed path equals the key gets the state.
        uploadPhotoMap.values.firstOrNull {
            uploadKey.isNotBlank() && (uploadKey == it.originalPath || uploadKey == it.compressFilePath)
        }?.uploadState = uploadState
    }

    /**
     * 检测是否所有图片压缩完成
     */
    private fun checkCompressAllFinish(): Boolean {
        // Returns true for an empty map and false while any entry still has compressState 0. E.g.
        // states 1, 2, 0 give false; once the last becomes 1 or 2, the result is true.
        if (uploadPhotoMap.isNotEmpty()) {
            uploadPhotoMap.values.firstOrNull {
                it.compressState == 0
            }?.let {
                return false
            }
        }
        return true
    }

    /**
     * Same rule for uploadState: true when the map is empty or when every entry is 1 or 2.
     */
    private fun checkUploadAllFinish(): Boolean {
        if (uploadPhotoMap.isNotEmpty()) {
            uploadPhotoMap.values.firstOrNull {
                it.uploadState == 0
            }?.let {
                return false
            }
        }
        return true
    }
    /**
     * With no sizes the text reads 1%, which is how the delayed runnable first shows it.
     */
    private fun updateProgressText(downloadedSize: Long? = null, totalSize: Long? = null) {
        view.updateLoadingDialog2Text(String.format(ResourceUtils.getString(R.string.uploading_slowly_tips), uploadProgress(downloadedSize, totalSize)))
    }

    /**
     * 上传进度百分比,最小显示1%
     */
    private fun uploadProgress(downloadedSize: Long?, totalSize: Long?): String {
        // Integer percent, rounded down: 512 of 2048 gives 25. 5 of 1000 gives 0 and is shown as
        // 1%, and so are missing sizes.
        val persent = if (downloadedSize != null && totalSize != null) downloadedSize * 100 / totalSize else 0
        return "${if (persent < 1) "1" else "$persent"}%"
    }

    /**
     * 压缩视频并进行校验参数
     * isRefreshMediaStore true 表示拍摄的是视频 false 表示从相册选择
     */
    private fun compressVideo(videoPath: String, isRefreshMediaStore: Boolean) {
        // The loading dialog and the one-minute timer start before any work. Every end path hides
        // the dialog, removes the runnable and sets startTime back to 0.
        view.showLoading2()
        val originalVideoPath = videoPath
        startTime = SystemClock.elapsedRealtime()
        BaseApplication.commonHandler.postDelayed(compressSlowlyTipsRunnable, 1 * 60000L)
        //同步去压缩
        val observable =
            ObservableWrapper.create(ObservableOnSubscribe<String> { subscriber ->
                try {
                    val file = File(videoPath)
                    // A 100 MB file is compressed into the video no-media dir; a 50 MB file, or
                    // any file in debug mode, is passed on as it is. A missing file ends the
                    // stream with an IOException.
                    if (file.exists()) {
                        //视频文件 如果大于80M则进行压缩
                        //压缩后的文件在 公共no media 文件下面
                        val resultFileVideoPath: String =
                            if (file.length() > NEED_TO_COMPRESS_SIZE && !CommonConfig.DEBUG_MODE)
                                SiliCompressor.with(context).compressVideo(videoPath, FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO_NO_MEDIA))
                            else
                                videoPath
                        subscriber.onNext(resultFileVideoPath)
                        // Returning here keeps the missing-file error from being sent after a path
                        // was emitted.
                        return@ObservableOnSubscribe
                    }
                    subscriber.onError(IOException("file not found!"))
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                    subscriber.onError(e)
                    return@ObservableOnSubscribe
                } finally {
                    subscriber.onComplete()
                }
            })
        // The file work runs on an IO thread and the callbacks on the main thread, where the view
        // is touched.
        observable.compose(RxSchedulers.io_main()).subscribe(object : RxSubscriber<String>(manage) {
            override fun onComplete() {
                LogUtils.i("compressVideo--->end")
            }

            override fun onError(e: Throwable) {
                ToastUtils.show(ResourceUtils.getString(R.string.video_copress_fail))
                e.printStackTrace()
                view.hideLoading2()
                BaseApplication.commonHandler.removeCallbacks(compressSlowlyTipsRunnable)
                startTime = 0L
            }

            // The emitted path, compressed or original, is the one that gets uploaded.
            override fun onNext(videoPath: String) {
                upLoadVideo(view, videoPath, isRefreshMediaStore, videoPath != originalVideoPath)
            }
        })
    }
    /**
     * Uploads a thumbnail and the video in one OSS batch. Results are looked up by these local
     * paths, so they must match what was passed in.
     */
    fun upLoadVideo(baseView: BaseView, videoPath: String, isRefreshMediaStore: Boolean, isRenameVideo: Boolean) {
        val videoImage = VideoUtils.getVideoThumbnail(videoPath)
        // Any earlier upload loses its callback and is cancelled first, so only the newest video
        // reports to the view.
        if (ossUploadHelper != null) {
            ossUploadHelper!!.removeOssUploadCallback()
            ossUploadHelper!!.cancelUpload()
        }
        ossUploadHelper = OssUploadHelper()
        ossUploadHelper?.uploadFile(BaseApplication.getAppContext(), AccountInfoUtils.getCurrentUid(), arrayOf(videoImage, videoPath),
                object : OssUploadCallback {
                    override fun onUploadStart() {
                    }

                    override fun onProgress(filePath: String, currentSize: Long, totalSize: Long) {
                        // Only the video's own progress counts, and only once a minute has passed
                        // since the job began, matching when the runnable fires.
                        if (videoPath == filePath && SystemClock.elapsedRealtime() - startTime >= 1 * 60000) {
                            updateProgressText(currentSize, totalSize)
                        }
                    }

                    override fun onFileUploadComplete(localPath: String, ossPath: String) {
                    }

                    override fun onAllComplete(fileMap: HashMap<String, String>) {
                        LogUtils.i("OssUploadHelper->onAllComplete")
                        // fileMap is keyed by the local paths given to uploadFile.
                        val ossVideoUrl = fileMap[videoPath]!!
                        val imagePath = fileMap[videoImage]!!
                        // Hides the loading dialog once OSS is done; the server call then closes
                        // ZONE_VIDEO_UPLOADING when it completes.
                        submitOssPathToServer(isRenameVideo, isRefreshMediaStore, videoPath, ossVideoUrl, imagePath)
                        view.hideLoading2()
                        BaseApplication.commonHandler.removeCallbacks(compressSlowlyTipsRunnable)
                        startTime = 0L
                    }

                    // Ends the job the same way compressVideo's error path does: dialogs closed,
                    // timer removed, startTime reset.
                    override fun onError(filePath: String?, e: Exception?) {
                        baseView.cancelDialog(DialogID.ZONE_VIDEO_UPLOADING)
                        view.hideLoading2()
                        ToastUtils.show(ResourceUtils.getString(R.string.net_error))
                        LogUtils.i("OssUploadHelper--->onError")
                        BaseApplication.commonHandler.removeCallbacks(compressSlowlyTipsRunnable)
                        startTime = 0L
                    }
                })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the runnable stops a pending slow tip from touching the view after it is gone.
        cancelUpload()
        startTime = 0L
        BaseApplication.commonHandler.removeCallbacks(compressSlowlyTipsRunnable)
    }
    /**
     * 取消上传视频
     */
    private fun cancelUpload() {
        // Disposes any held subscription, stops the video upload and closes the video upload dialog.
        LogUtils.e("uploadFile--->cancelUpload")
        ossUploadHelper?.removeOssUploadCallback()
        ossUploadHelper?.cancelUpload()
        if (disposable != null) {
            disposable!!.dispose()
        }
        view.cancelDialog(DialogID.ZONE_VIDEO_UPLOADING)
    }

    /**
     * Reads width, height and duration from the local file, then submits them with both OSS URLs.
     */
    fun submitOssPathToServer(isRenameVideo: Boolean, isRefreshMediaStore: Boolean, localVideoPath: String, ossVideoUrl: String, ossImageUrl: String) {
        val retr = MediaMetadataRetriever()
        retr.setDataSource(localVideoPath)
        val videoWidth = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        val videoHeight = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        val duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        var mediaDuration = 0L
        if (duration != null && !duration.isBlank()) {
            // Duration comes back in milliseconds and is cut to whole seconds: "12345" becomes 12.
            // A missing or blank value sends 0.
            mediaDuration = duration.toLong() / 1000
        }
        LogUtils.i("uploadFile--->width:$videoWidth--height:$videoHeight--duration:$duration--mediaDuration:$mediaDuration")
        // Released before the request, so the retriever holds nothing during the network call.
        retr.release()
        model.submitUploadVideo(ossVideoUrl, ossImageUrl, mediaDuration, videoWidth.toInt(), videoHeight.toInt())
            .subscribeHttpRequest(object : HttpRxCallbackSubscriber<RespVideoUpLoadEntity>() {

                // The view hears of success first; renaming and the media-store refresh each
                // depend on their flag.
                override fun onSuccess(upLoadVideoBean: RespVideoUpLoadEntity) {
                    if (upLoadVideoBean.httpRequestSuccess()) {
                        view.uploadMediaSuccess()
                        if (isRenameVideo) {
                            val newVideoPath = renameUpLoadVideoName(localVideoPath, upLoadVideoBean.downUrl)
                            if (isRefreshMediaStore) {
                                //添加视频到相册里面去
                                updateMedia(context, newVideoPath)
                            }
                        }
                    } else {
                        // A reply that is not a success shows the server's detail instead.
                        upLoadVideoBean.toastDetail(context)
                    }
                }

                override fun onFailed(e: Throwable?) {
                    super.onFailed(e)
                    ToastUtils.show(ResourceUtils.getString(R.string.net_error))
                }

                // Runs after either outcome, so the video upload dialog always closes.
                override fun onComplete() {
                    super.onComplete()
                    view.cancelDialog(DialogID.ZONE_VIDEO_UPLOADING)
                }
            })
    }

    /**
     * Keeps the directory and replaces the name with MD5Utils.getMD5Str32byte of the server URL
     * plus .mp4, e.g. /sdcard/v/camera_temp.mp4 becomes /sdcard/v/<md5>.mp4. The returned path is
     * whatever FileUtil.renameFile gives back.
     */
    fun renameUpLoadVideoName(videoPath: String, netUrl: String?): String {
        val dirPath = videoPath.substring(0, videoPath.lastIndexOf("/"))
        val oldFileName = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length)
        val newFileName = MD5Utils.getMD5Str32byte(netUrl) + ".mp4"
        return FileUtil.renameFile(dirPath, oldFileName, newFileName)
    }

    fun updateMedia(context: Context, filePath: String?) {
        val file = File(filePath)
        val uri = Uri.fromFile(file)
        // Asks the media scanner to index the file so it shows in the device gallery.
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
    }


}
