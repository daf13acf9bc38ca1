/*
 * Turns the post-moment screen's actions into model requests and view updates: it loads the user's
 * location and the reading-price list, sets a moment's price and publishes the moment. It also
 * compresses and uploads media. A video is compressed on an IO thread, then uploaded to OSS
 * together with its thumbnail. Images are registered with upLoadMap, compressed one by one, and
 * uploaded as a single batch once every registered image has finished compressing. Results go back
 * through the view or through caller-supplied callbacks, and loading indicators are hidden on both
 * the success and failure paths.
 */
package com.ixtevo.post.presenter

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import android.view.View
import com.ixtevo.base.BaseBean
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.CommonConfig
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.eventbus.OnMomentStateChangeEvent
import com.ixtevo.entity.moments.PositionEntity
import com.ixtevo.entity.moments.PostDynamicsBean
import com.ixtevo.entity.moments.PostUploadMediaBean
import com.ixtevo.entity.moments.ReadingPriceBean
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.tiny.TinyCompressUtils
import com.ixtevo.image.tiny.YzTinyCallback
import com.ixtevo.lib.oss.OssUploadCallback
import com.ixtevo.lib.oss.OssUploadHelper
import com.ixtevo.post.R
import com.ixtevo.post.contract.PostDynamicsContract
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.rx.RxSchedulers
import com.ixtevo.rx.RxSubscriber
import com.ixtevo.utils.LogUtils
import com.iceteck.silicompressorr.SiliCompressor
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.FileDirManager
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.common.util.VideoUtils
import com.ixnetor.community.lib_event_bus.EventBus
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.IOException
import java.net.URISyntaxException
import java.util.HashMap

/**
 * Presenter for the post-moment screen; it uses the model and view supplied by the contract's base
 * presenter, and casts them to the contract types where the base type lacks the needed methods.
 */
class PostDynamicsPresenter : PostDynamicsContract.Presenter() {

    /**
     * Holds the current video upload; each upLoadVideo call replaces it, after detaching and
     * cancelling the previous one.
     */
    var ossUploadHelper: OssUploadHelper? = null
    /**
     * Elapsed-realtime milliseconds taken when video compression starts; every video error and
     * completion path resets it to 0.
     */
    var startTime:Long=0
    /**
     * Keyed by each image's original local path; upLoadMap adds the entries and the
     * compressLocalImage callback updates their compression result.
     */
    private val uploadPhotoMap by lazy { HashMap<String, PostUploadMediaBean>() }
    /**
     * Keyed by the uploaded path (the compressed one, or the original where compression failed),
     * so the width and height can be found again after OSS returns its local-to-remote map.
     */
    private val afterOssMap by lazy { HashMap<String, PostUploadMediaBean>() }

    /**
     * A successful response passes placeVal with flag true, even when the bean is null; any
     * failure passes an empty place with flag false.
     */
    override fun getUserPosition() {
        model.getUserPosition()
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<PositionEntity>() {
                    override fun onSuccess(bean: PositionEntity?) {
                        view.setLocation(bean?.placeVal, true)
                    }

                    override fun onFailed(e: Throwable) {
                        view.setLocation("", false)
                    }
                })
    }

    /**
     * isFirst picks setLastPriceList for the initial load and showPriceList otherwise; a null bean
     * does nothing, and failures use the subscriber's default handling.
     */
    override fun getReadingPriceList(isFirst: Boolean) {
        model.getReadingPrice()
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<ReadingPriceBean>() {
                    override fun onSuccess(bean: ReadingPriceBean?) {
                        bean?.let {
                            if (!isFirst) {
                                view.showPriceList(it.dataList)
                            } else {
                                view.setLastPriceList(it.dataList)
                            }
                        }
                    }
                })
    }

    override fun setMomentPrcie(priceItem: ReadingPriceBean.DataList?) {
        model.setReadingPrcie(priceItem?.pid).subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
            override fun onSuccess(bean: BaseBean) {
                // The success check comes first, so the VIP and online-level codes are only tested
                // on non-success responses; any other code just toasts the response detail.
                when {
                    bean.httpRequestSuccess() -> {
                        view.setCurrentPrice(priceItem)
                    }
                    bean.code == NET_NEED_VIP -> {
                        // Both buttons close the dialog under the same ID; only the confirm button
                        // then opens the VIP page.
                        view.showDialog(CustomDialogUtils.showWithOutTitleTwoBtnDialog(view?.baseActivity,
                                View.OnClickListener {
                                    view.cancelDialog(DialogID.SET_CALL_PRICE_FAILED_DIALOG)
                                }, View.OnClickListener {
                            view.cancelDialog(DialogID.SET_CALL_PRICE_FAILED_DIALOG)
                            view.startVipFragment()
                        },
                                bean?.msg,
                                ResourceUtils.getString(R.string.cancel),
                                ResourceUtils.getString(R.string.go_open_vip)
                        ), DialogID.SET_CALL_PRICE_FAILED_DIALOG)
                    }
                    // A single-button notice that only closes itself under the shared dialog ID.
                    bean.code == NET_ONLINE_LEVEL_LACK -> {
                        view.showDialog(CustomDialogUtils
                                .showTextSingleButtonDialog(context,
                                        null,
                                        ResourceUtils.getString(R.string.online_level_lack),
                                        ResourceUtils.getString(R.string.got_it),
                                        R.color.dialog_back_ok, true,
                                        View.OnClickListener {
                                            view.cancelDialog(DialogID.SET_CALL_PRICE_FAILED_DIALOG)
                                        }, false), DialogID.SET_CALL_PRICE_FAILED_DIALOG)
                    }
                    else -> {
                        bean?.toastDetail(context)
                    }
                }
            }

            // Transport failure: the base handling runs first, then a generic network-error toast.
            override fun onFailed(e: Throwable) {
                super.onFailed(e)
                ToastUtils.show(ResourceUtils.getString(R.string.net_error))
            }
        })
    }

    /**
     * Result codes choose the outcome: success closes the screen, while any other code or a
     * transport failure keeps the user on the screen with loading hidden.
     */
    override fun postDynamics(postType: Int, postContent: String, priceId: String, place: String, atUids: String, needSync: Int) {
        model.postDynamics(postType, postContent, priceId, place, atUids, needSync)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
                    override fun onSuccess(bean: BaseBean?) {
                        when (bean?.code) {
                            // After the screen finishes, an event with an empty ID and state 1
                            // tells other listeners that a moment was posted.
                            NET_SUCCESS -> {
                                ToastUtils.show(ResourceUtils.getString(R.string.post_moment_success))
                                view.hideLoading()
                                view.finish()
                                //发布动态成功
                                EventBus.get().post(OnMomentStateChangeEvent("", 1))
                            }
                            NET_ERROR -> {
                                ToastUtils.show("發佈失敗")
                                view.hideLoading()
                                // On a rejected post the view's pending bean is cleared; the
                                // transport-failure path below only hides loading.
                                view.clearBean()
                            }
                            else -> {
                                bean?.let { ToastUtils.show(bean.msg) }
                                view.hideLoading()
                                view.clearBean()
                            }
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                        ToastUtils.show("發佈失敗")
                        view.hideLoading()
                    }
                })
    }


    /**
     * 压缩视频
     */
    fun compressVideo(videoPath: String, isRefreshMediaStore: Boolean, upLoadSuccessCallback: ((duration: Long, coverImgUrl: String, videoUrl: String) -> Unit)?) {

        // The loading indicator stays up through compression and upload, and it is hidden only in
        // an error or completion callback.
        view.showLoading2()
        startTime = SystemClock.elapsedRealtime()
        ObservableWrapper.create(ObservableOnSubscribe<String> { subscriber ->
            try {
                val file = File(videoPath)
                if (file.exists()) {
                    // Compression runs only above the threshold and outside debug mode; for
                    // example, a 100 MB file exceeds 83,886,080 bytes and is compressed into the
                    // no-media video dir, while a 50 MB file is passed on unchanged.
                    subscriber.onNext(if (file.length() > NEED_TO_COMPRESS_SIZE && !CommonConfig.DEBUG_MODE) SiliCompressor
                            .with(context)
                            .compressVideo(videoPath, FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO_NO_MEDIA))
                    else videoPath
                    )
                } else {
                    // A missing file ends in onError, which shows the compress-failure toast.
                    subscriber.onError(IOException("file not found!"))
                }

            } catch (e: URISyntaxException) {
                e.printStackTrace()
                subscriber.onError(e)
            } finally {
                subscriber.onComplete()
            }
        }).compose(RxSchedulers.io_main())!!
                .subscribe(object : RxSubscriber<String>(manage) {
                    // Compression errors hide the loader and reset the timer, so no upload starts.
                    override fun onError(e: Throwable) {
                        ToastUtils.show(ResourceUtils.getString(R.string.video_copress_fail))
                        e.printStackTrace()
                        view.hideLoading2()
                        startTime = 0
                    }

                    override fun onComplete() {
                        LogUtils.i("compressVideo--->end")
                    }

                    // Hands the resulting path, compressed or original, to the upload step.
                    override fun onNext(path: String) {
                        upLoadVideo(view, path, isRefreshMediaStore, path != videoPath, upLoadSuccessCallback)
                    }
                })
    }

    /**
     * 上传视频
     */
    fun upLoadVideo(baseView: BaseView, videoPath: String, isRefreshMediaStore: Boolean, isRenameVideo: Boolean, upLoadSuccessCallback: ((duration: Long, coverImgUrl: String, videoUrl: String) -> Unit)?) {
        // The thumbnail path is uploaded in the same batch as the video, so onAllComplete can look
        // up both remote paths by their local keys.
        val videoImage = VideoUtils.getVideoThumbnail(videoPath)
        // Detaching the old callback before cancelling stops a stale upload from hiding the loader
        // or calling back into this screen.
        ossUploadHelper?.removeOssUploadCallback()
        ossUploadHelper?.cancelUpload()
        ossUploadHelper = OssUploadHelper()
        ossUploadHelper?.uploadFile(BaseApplication.getAppContext(), AccountInfoUtils.getCurrentUid(), arrayOf(videoImage, videoPath), object : OssUploadCallback {
            override fun onUploadStart() {}
            override fun onFileUploadComplete(localPath: String, ossPath: String) {
            }
            // Progress is only considered for the video file, not for the thumbnail.
            override fun onProgress(filePath: String, currentSize: Long, totalSize: Long) {
                if (videoPath == filePath) {
                    val endTime = SystemClock.elapsedRealtime()
                    val consumingTime = (endTime - startTime) / 1000
                }
            }
            // Any single file error closes the uploading dialog on the given view and the
            // presenter's loader.
            override fun onError(filePath: String?, exception: Exception?) {

                baseView.cancelDialog(DialogID.ZONE_VIDEO_UPLOADING)
                view.hideLoading2()
                ToastUtils.show(ResourceUtils.getString(R.string.net_error))
                LogUtils.i("OssUploadHelper--->onError")
                startTime = 0
            }

            override fun onAllComplete(fileMap: HashMap<String, String>) {
                LogUtils.i("OssUploadHezlper->onAllComplete")
                // The duration is read from the local video file, not from the uploaded copy.
                val mediaMetadataRetriever = MediaMetadataRetriever()
                mediaMetadataRetriever.setDataSource(videoPath)
                var i = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                mediaMetadataRetriever.release()
                // The metadata is in milliseconds and is rounded up to whole seconds: 61500 gives
                // ceil(61.5) = 62, and a blank value gives 0.
                val videoDuration: Long = if (i?.isBlank() == true) {
                    0
                } else {
                    Math.ceil((i?.toLong()?.toDouble() ?: 0.0) / 1000).toLong()
                }

                // The remote paths come from fileMap, keyed by the local thumbnail and video paths
                // passed to uploadFile.
                upLoadSuccessCallback?.invoke(videoDuration, fileMap[videoImage]!!, fileMap[videoPath]!!)
                view.hideLoading2()
                startTime = 0
            }
        })
    }

    /**
     * Call this for every image before compressLocalImage; the compress callback only updates
     * paths already in the map, and the batch upload waits on all registered entries.
     */
    fun upLoadMap(originalPath: String, width: Int, height: Int) {
        uploadPhotoMap[originalPath] = PostUploadMediaBean(originalPath, "", height = height, width = width)
    }


    /**
     * Each call compresses one image; the callback that finds no entry with compressState 0
     * uploads every registered image, builds the Photo list and passes it to
     * allLoadSuccessCallback.
     */
    fun compressLocalImage(originalPath: String, needHttps: Boolean, allLoadSuccessCallback: ((list: List<PostDynamicsBean.Photo>) -> Unit)?) {

        val imageCacheDir = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP)
        // For "/sdcard/DCIM/a.jpg" this gives "a.jpg", written as "compressImage_a.jpg" in the
        // temp picture dir.
        val imageName = originalPath.substring(originalPath.lastIndexOf("/") + 1)
        val compressImageName = "compressImage_$imageName"
        val file = File(imageCacheDir, compressImageName)
        val compressImagePath = file.absolutePath

        TinyCompressUtils.compressToFile(originalPath, compressImagePath, object : YzTinyCallback {
            override fun finish(isSuc: Boolean) {
                // compressState 1 means compressed, with the new path recorded; 2 means
                // compression failed; unregistered paths are ignored.
                if (uploadPhotoMap.containsKey(originalPath)) {
                    if (isSuc) {
                        uploadPhotoMap[originalPath]!!.compressFilePath = compressImagePath
                        uploadPhotoMap[originalPath]!!.compressState = 1
                    } else {
                        uploadPhotoMap[originalPath]!!.compressState = 2
                    }
                }
                // Only the callback that completes the set starts the upload, so the batch covers
                // every image at once.
                if (checkCompressAllFinish()) {
                    val values = uploadPhotoMap.values
                    val mediaBeans = values.toTypedArray()
                    val filePathArrayCompress = arrayOfNulls<String>(uploadPhotoMap.values.size)

                    for (i in filePathArrayCompress.indices) {
                        if (mediaBeans[i].originalPath != null) {
                            // This entry is keyed by the path that is uploaded, the same key OSS
                            // returns in its local-to-remote map.
                            afterOssMap.put(if (mediaBeans[i].compressState == 1) mediaBeans[i].compressFilePath else mediaBeans[i].originalPath!!, PostUploadMediaBean(mediaBeans[i].compressFilePath, mediaBeans[i].originalPath!!, height = mediaBeans[i].height, width = mediaBeans[i].width))
                        }
                        // A failed compression falls back to the original path, and to an empty
                        // string if that is null.
                        filePathArrayCompress[i] = if (mediaBeans[i].compressState == 1) {
                            mediaBeans[i].compressFilePath

                        } else {
                            mediaBeans[i].originalPath ?: ""
                        }
                    }

                    // A local helper is used here, so this batch does not replace or cancel the
                    // field used for video uploads.
                    val ossUploadHelper = OssUploadHelper()
                    ossUploadHelper.uploadFile(context, AccountInfoUtils.getCurrentUid(), filePathArrayCompress.requireNoNulls(), object : OssUploadCallback {
                        override fun onUploadStart() {}

                        override fun onProgress(filePath: String, currentSize: Long, totalSize: Long) {}

                        override fun onFileUploadComplete(localPath: String, ossPath: String) {}

                        override fun onAllComplete(fileMap: HashMap<String, String>) {
                            val beans = ArrayList<PostDynamicsBean.Photo>()

                            // Without needHttps, the Photo urls start as the adapter entries'
                            // original paths; with it, they come from the rich-text image list.
                            if (!needHttps) {

                                for (j in 0 until view.getAdapterList().size) {
                                    val bean = PostDynamicsBean.Photo()
                                    val entity = view.getAdapterList()[j]
                                    bean.url = entity.originalPath
                                    beans.add(bean)
                                }
                            } else {
                                for (j in 0 until view.getRichImgList().size) {
                                    val bean = PostDynamicsBean.Photo()
                                    val entity = view.getRichImgList()[j]
                                    bean.url = entity.replace("file://", "").replace("%20"," ")
                                    beans.add(bean)
                                }
                            }

                            // A Photo whose url equals the compressed path of an uploaded key
                            // takes that entry's width and height and the remote path, which is
                            // resolved to a full URL when needHttps is set; beans with no match
                            // keep their local url.
                            for (bean in beans) {
                                for (key in fileMap.keys) {
                                    if (bean.url == afterOssMap[key]?.compressFilePath) {
                                        bean.wide = afterOssMap[key]!!.width
                                        bean.high = afterOssMap[key]!!.height
                                        if (needHttps) {
                                            bean.url = ResourceUrlGetter.getResourceUrl(fileMap[key])
                                        } else {
                                            bean.url = fileMap[key]
                                        }
                                    }
                                }
                            }

                            allLoadSuccessCallback?.invoke(beans)
                        }

                        // A failed file logs its path, shows the network-error toast and hides the
                        // main loading indicator.
                        override fun onError(filePath: String?, exception: Exception?) {
                            LogUtils.i("ZoneMediaResult---->onError:$filePath")
                            ToastUtils.show(R.string.net_error)
                            view.hideLoading()
                        }
                    })
                }
            }

        })

    }

    /**
     * 检查压缩是否完成
     *
     * @return true 所有压缩完成，false 有图片压缩未完成
     */
    private fun checkCompressAllFinish(): Boolean {
        // An empty map counts as finished; otherwise compression is finished only when no entry
        // still has state 0.
        if (!uploadPhotoMap.isEmpty()) {
            return uploadPhotoMap.values.firstOrNull { it.compressState == 0 } == null
        }
        return true
    }

    /**
     * Server result codes compared against bean.code, plus the video compression threshold.
     */
    companion object {
        const val NET_SUCCESS = 1
        const val NET_ERROR = -3
        const val NET_LIMIT = -6009
        const val NET_NEED_VIP = -6020
        const val NET_ONLINE_LEVEL_LACK = -6021
        const val NET_SENSITIVE = -80009
        /**
         * 80 × 1024 × 1024 = 83,886,080 bytes; only files strictly larger than this are
         * compressed.
         */
        const val NEED_TO_COMPRESS_SIZE: Int = 80 * 1024 * 1024
    }
}
