/*
 * Handles zone media actions: deleting a photo or video on the server, saving a watermarked cached
 * image to the gallery, and making a picture the avatar. There are two avatar routes.
 * uploadAvatarToOss uploads a local file to OSS and then passes the returned path to
 * uploadAvatarToServer, which asks the backend to process it. downloadCurrentPhoto fetches a
 * remote picture into a local file and then fires the caller's callback. The HTTP subscriptions
 * share one RxManage held by the helper. The gallery and download paths first request storage
 * permission through baseView.baseActivity and show a toast if it is denied.
 */
package com.ixtevo.zone.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ixtevo.base.BaseBean
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.zone.RespZoneMediaBean
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.http.connection.RxCallbackSubscriber
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.lib.oss.OssUploadCallback
import com.ixtevo.lib.oss.OssUploadHelper
import com.ixtevo.permission.manager.PermissionMananger
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.rx.RxManage
import com.ixtevo.utils.FileUtil
import com.ixtevo.utils.LogUtils
import com.ixtevo.zone.R
import com.ixtevo.zone.net.HttpUtils
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.util.ImageUtil
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 处理照片相关操作
 */
class OperateMediaHelper {


    /**
     * Sizes in pixels (1000 by 1000) used by the avatar methods when the caller passes no width or
     * height.
     */
    companion object {
        //图片默认宽度为1000px
        const val defaultFileWidth = 1000
        //图片默认高度为1000px
        const val defaultFileHeight = 1000
    }

    /**
     * Holds the subscriptions from deleteMedia and uploadAvatarToServer; it is created only when
     * one of them first runs.
     */
    private val rxManager by lazy { RxManage() }

    /**
     * 删除媒体文件（照片 or 视频）
     */
    fun deleteMedia(mediaItemBean: RespZoneMediaBean.MediaItemBean, deleteSuccessCallBack: ((Int) -> Unit)?) {
        // The callback gets 1 on success and 0 on failure. If a response arrives but fails
        // httpRequestSuccess, neither the callback nor a toast fires.
        rxManager.add(getDeleteObservableWrapper(mediaItemBean).subscribeUiHttpRequest(object :
            HttpRxCallbackSubscriber<BaseBean>() {

            override fun onSuccess(bean: BaseBean) {
                if (bean.httpRequestSuccess()) {
                    deleteSuccessCallBack?.invoke(1)
                    // The same mediaType test as getDeleteObservableWrapper picks the toast, so
                    // the message matches the endpoint that was called.
                    if (mediaItemBean.mediaType == 2) {
                        ToastUtils.show(ResourceUtils.getString(R.string.photo_delete_suc))
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.video_delete_suc))
                    }
                }
            }

            // The base handler runs first, then the caller hears 0 before the failure toast is
            // shown.
            override fun onFailed(e: Throwable?) {
                super.onFailed(e)
                deleteSuccessCallBack?.invoke(0)
                if (mediaItemBean.mediaType == 2) {
                    ToastUtils.show(ResourceUtils.getString(R.string.photo_delete_fail))
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.video_delete_fail))
                }
            }
        }))
    }

    /**
     * Picks the delete request from mediaType. For mediaType 2 the request is zoneDeletePhoto
     * keyed by mediaCover; any other value, for example 1, goes to deleteMediaData keyed by mid.
     */
    private fun getDeleteObservableWrapper(mediaItemBean: RespZoneMediaBean.MediaItemBean): ObservableWrapper<BaseBean> {
        return if (mediaItemBean.mediaType == 2) {
            HttpUtils.zoneDeletePhoto(mediaItemBean.mediaCover)
        } else {
            HttpUtils.deleteMediaData(mediaItemBean.mid)
        }
    }

    fun saveImageToPhoto(url: String, context: Context?, baseView: BaseView) {
        PermissionMananger.getInstances().requestReadAndWriteExternalStorage(object : PermissionMananger.PermissionGrantedListener {
            override fun granted(isGranted: Boolean) {
                if (isGranted) {
                    // Reads the image from Fresco's cache for url. The icon_footseen_sy mark is
                    // drawn in the top-right corner at offsets 10 and 10, and the boolean from
                    // saveImageToGallery picks the success or failure toast.
                    FrescoImageLoader.getFrescoCacheBitmap(url, context, false, true) {
                        val mark: Bitmap? = BitmapFactory.decodeResource(context?.resources, R.mipmap.icon_footseen_sy)
                        val bitmap: Bitmap? = ImageUtil.createWaterMaskRightTop(context, it, mark, 10, 10);
                        val result = ImageUtil.saveImageToGallery(context, bitmap)
                        if (result) {
                            ToastUtils.show(ResourceUtils.getString(R.string.save_bigimage_success))
                        } else {
                            ToastUtils.show(ResourceUtils.getString(R.string.save_bigimage_fail))
                        }
                    }
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function))
                }
            }

        }, baseView.baseActivity)

    }

    /**
     * 上传照片到OSS服务器
     */
    fun uploadAvatarToOss(context: Context?, baseView: BaseView, resourcesKey: String?, avatarWidth: Int? = defaultFileWidth, avatarHeight: Int? = defaultFileHeight, callback: (() -> Unit)? = null) {
        val ossUploadHelper = OssUploadHelper()
        // A single-element array keyed by resourcesKey is uploaded under the current uid;
        // onAllComplete then reads the result map with that same key.
        ossUploadHelper.uploadFile(context!!, AccountInfoUtils.getCurrentUid(), arrayOf(resourcesKey!!), object : OssUploadCallback {
            // Shows loading as soon as the OSS upload begins, before any server request is made.
            override fun onUploadStart() {
                baseView.showLoading()
            }

            override fun onFileUploadComplete(localPath: String, ossPath: String) {
            }

            // The OSS path stored for resourcesKey becomes the filePath for the server edit
            // request, and the size and callback are passed through unchanged.
            override fun onAllComplete(fileMap: HashMap<String, String>) {
                val path = fileMap[resourcesKey]!!
                uploadAvatarToServer(path, avatarWidth, avatarHeight, callback)
            }


            override fun onProgress(filePath: String, currentSize: Long, totalSize: Long) {
            }

            // Any upload error only shows the network-error toast, so the server step and the
            // callback are never reached.
            override fun onError(filePath: String?, exception: Exception?) {
                baseView.hideLoading()
                ToastUtils.show(R.string.net_error)
            }
        })
    }


    /**
     * 通知后台编辑照片，并保存成头像
     */
    fun uploadAvatarToServer(filePath: String?, avatarWidth: Int? = defaultFileWidth, avatarHeight: Int? = defaultFileHeight, callback: (() -> Unit)? = null) {
        // A null filePath is sent as an empty string. The width and height are passed as given and
        // default to 1000 each.
        rxManager.add(HttpUtils.requestEditUploadPhoto(filePath ?: "", avatarWidth!!, avatarHeight!!).subscribeUiHttpRequest(object : RxCallbackSubscriber<BaseBean>() {
            override fun onSuccess(result: BaseBean) {
                // The callback runs only on a successful response; any other response shows the
                // server's msg instead.
                if (result.httpRequestSuccess()) {
                    //头像处理完成回调
                    callback?.invoke()
                } else {
                    ToastUtils.show(result.msg)
                }
                // The file at filePath is removed whether the server accepted it or not, and the
                // exception branch does the same.
                FileUtil.deleteFileIfExists(filePath)
            }

            override fun onException(e: Throwable) {
                super.onException(e)
                ToastUtils.show(ResourceUtils.getString(R.string.set_header_fail))
                FileUtil.deleteFileIfExists(filePath)
            }
        }))
    }

    /**
     * 下载当前照片作为头像处理
     */
    fun downloadCurrentPhoto(downloadFacePath: String, srcUrl: String?, baseView: BaseView, callback: (() -> Unit)? = null) {
        PermissionMananger.getInstances().requestReadAndWriteExternalStorage(object : PermissionMananger.PermissionGrantedListener {
            override fun granted(isGranted: Boolean) {
                if (isGranted) {
                    // The download runs on the IO dispatcher so the calling thread is not blocked
                    // while the file is written.
                    GlobalScope.launch(Dispatchers.IO) {
                        // The image is written to downloadFacePath from the URL that
                        // ResourceUrlGetter.getSrcPic builds from srcUrl.
                        FileUtil.downloadFile(File(downloadFacePath), ResourceUrlGetter.getSrcPic(srcUrl), object : FileUtil.FileDownloadListener {

                            override fun success() {
                                LogUtils.i("OperateMediaHelper--->下载照片success")
                                // Moves to the Main dispatcher before invoking the callback,
                                // because success is reported on the IO coroutine.
                                GlobalScope.launch(Dispatchers.Main) {
                                    //照片下载成功作为头像处理完成回调
                                    callback?.invoke()
                                }
                            }

                            // On failure the callback is never invoked; only the set_header_fail
                            // toast is shown.
                            override fun onFail() {
                                LogUtils.i("OperateMediaHelper--->下载照片onFail")
                                ToastUtils.show(ResourceUtils.getString(R.string.set_header_fail))
                            }

                            override fun onProgressUpdate(tatalSize: Long, downloadSize: Long) {
                            }

                            override fun onCancel() {
                            }

                            override fun stop(): Boolean {
                                return false
                            }
                        })
                    }
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function))
                }
            }
        }, baseView.baseActivity)
    }


}
