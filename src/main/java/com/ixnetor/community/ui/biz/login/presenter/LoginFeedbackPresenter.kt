/*
 * Runs a feedback screen reached from login: it offers a choice between taking a photo and picking
 * one from the album, turns the result into a ReportPhotoBean holding two local paths, and submits
 * the feedback form over HTTP. addPhoto starts the flow, and request codes 16 and 17 tag which
 * picker answered. fromAlbum and fromCamera each hand a bean back through view.addPhoto at index
 * 0. Album images are compressed asynchronously into the feedback cache directory, while camera
 * bitmaps are written synchronously. feedback shows a loading state and adds its subscription to
 * manage.
 */
package com.ixnetor.community.ui.biz.login.presenter

import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import com.ixtevo.base.BaseBean
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.eventbus.PhoneLoginFeedbackEvent
import com.ixtevo.http.connection.RxCallbackSubscriber
import com.ixtevo.image.tiny.TinyCompressUtils
import com.ixtevo.image.tiny.YzTinyCallback
import com.ixtevo.lib.oss.OssUploadCallback
import com.ixtevo.lib.oss.OssUploadHelper
import com.ixtevo.permission.manager.PermissionMananger
import com.ixtevo.rx.RxProgressSubscriber
import com.ixnetor.common.helper.HttpUtils
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.DirManager
import com.ixnetor.common.util.ImageUtil
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R
import com.ixnetor.community.entity.biz.ReportPhotoBean
import com.ixnetor.community.lib_event_bus.EventBus
import com.ixnetor.community.ui.biz.login.contract.LoginFeedbackContract
import com.ixnetor.community.ui.biz.login.fragment.UserLoginFeedBackFragment
import com.ixnetor.community.util.YzToastUtils
import com.ixnetor.common.util.ToastUtils
import java.io.File

class LoginFeedbackPresenter : LoginFeedbackContract.Presenter() {
    override fun addPhoto() {
        // The first listener is the camera option and the second the album option. Both first
        // close the dialog registered under DialogID.ADD_PHOTO. The camera path asks for camera
        // and storage permission, while the album path asks only for read access.
        view.showDialog(CustomDialogUtils.addPhotoAndVideoDialog(view.context, ResourceUtils.getString(R.string.take_photo), ResourceUtils.getString(R.string.choose_photo_from_album), View.OnClickListener {
            view.cancelDialog(DialogID.ADD_PHOTO)
            PermissionMananger.getInstances().requestCameraAndExternalStorage(object : PermissionMananger.PermissionGrantedListener {
                override fun granted(isAllGranted: Boolean) {
                    // The intent starts only when every requested permission was granted; a
                    // partial grant falls through to the toast.
                    if (isAllGranted) {
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // request code 16: camera
                        this@LoginFeedbackPresenter.view.startActivityForResult(intent, UserLoginFeedBackFragment.REQUEST_CODE_TAKE_PHOTO)
                    } else {
                        YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function))
                    }
                }
            }, view.baseActivity)
        }, View.OnClickListener {
            view.cancelDialog(DialogID.ADD_PHOTO)
            PermissionMananger.getInstances().requestReadExternalStorage(object : PermissionMananger.PermissionGrantedListener {
                override fun granted(isAllGranted: Boolean) {
                    if (isAllGranted) {
                        val intent = Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        // request code 17: album
                        this@LoginFeedbackPresenter.view.startActivityForResult(intent, UserLoginFeedBackFragment.REQUEST_CODE_CHOOSE_PHOTO)
                    } else {
                        YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function))
                    }
                }
            }, view.baseActivity)
        }), DialogID.ADD_PHOTO)
    }

    override fun fromAlbum(data: Intent?) {
        // The picked content URI is queried for the DATA column, which yields a file path on the
        // device.
        val datas = data?.getData()!!
        val proj = arrayOf<String>(MediaStore.Images.Media.DATA)
        val contentResolver = view.baseActivity.contentResolver
        val query = contentResolver.query(datas, proj, null, null, null)
        if (query != null) {
            // Every returned row starts its own compression, and each callback adds a separate
            // bean.
            while (query.moveToNext()) {
                val path = query.getString(query.getColumnIndex(proj[0]))
                val dirFile = DirManager.getCacheDir("feedback")
                val oriPath = path
                val dirPath = dirFile.absolutePath
                // Names come from the current time, so a time of 123456 ms gives
                // dirPath/123456.jpg.
                val fileName = System.currentTimeMillis().toString() + ".jpg"
                val dirPicPath = dirPath + "/" + fileName
                TinyCompressUtils.compressToFile(oriPath, dirPicPath, object : YzTinyCallback {
                    override fun finish(success: Boolean) {
                        val picFile = File(dirPicPath)
                        // fall back to the original picture when compression failed
                        val cachePath = if (success && picFile.exists()) dirPicPath else oriPath
                        view.addPhoto(0, ReportPhotoBean(oriPath, cachePath))
                    }
                })
            }
            // The cursor can be closed while compressions are still running, because their
            // callbacks use only the captured path strings.
            query.close()
        }
    }

    override fun fromCamera(data: Intent?) {
        if (data != null) {
            try {
                // A camera intent without EXTRA_OUTPUT returns a thumbnail Bitmap under the "data"
                // extra. A null bitmap ends the method quietly, and a null extras bundle throws
                // into the catch below.
                val bitmap = data.extras!!.get("data") as Bitmap?
                        ?: return
                val dirFile = DirManager.getCacheDir("feedback")
                val picPath = dirFile.absolutePath
                val fileName = System.currentTimeMillis().toString() + ".jpg"
                val filenameThumb = System.currentTimeMillis().toString() + "_cache.jpg"
                // The same bitmap is saved at quality 60 as the _cache copy and at quality 100 as
                // the main file. The two names come from separate currentTimeMillis calls, so
                // their stems can differ.
                ImageUtil.saveBitmap2file(Bitmap.CompressFormat.JPEG, bitmap, filenameThumb, picPath, 60)
                ImageUtil.saveBitmap2file(Bitmap.CompressFormat.JPEG, bitmap, fileName, picPath, 100)
                // The quality-100 path is passed first and the quality-60 copy second, matching
                // the original-then-cache order used for album picks.
                view.addPhoto(0, ReportPhotoBean(picPath + File.separator + fileName, picPath + File.separator + filenameThumb))
            } catch (e: Exception) {
                // Any failure while reading or writing is only logged, so no photo is added and
                // the user sees no message.
                e.printStackTrace()
            }

        }
    }

    /**
     * Uploads only the bean's cacheUrl file under the current uid, using an empty string when
     * there is none. When all uploads finish, the bean goes back to the view.
     */
    private fun uploadToOss(bean: ReportPhotoBean) {
        OssUploadHelper().uploadFile(view.context, AccountInfoUtils.getCurrentUid() ?: "", arrayOf(bean.cacheUrl!!), object : OssUploadCallback {
            override fun onError(filePath: String?, exception: Exception?) {
                ToastUtils.show(R.string.net_error)
            }

            override fun onUploadStart() {

            }

            override fun onFileUploadComplete(localPath: String, ossPath: String) {

            }

            override fun onAllComplete(fileMap: HashMap<String, String>) {
                // The loop breaks after one entry, so ossUrl takes the first value the map yields.
                // An empty map leaves ossUrl unchanged, but the bean is still added.
                var iterator = fileMap.entries.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    bean.ossUrl = next.value
                    break
                }
                view.addPhoto(0, bean)
            }

            override fun onProgress(filePath: String, currentSize: Long, totalSize: Long) {

            }

        })
    }

    override fun feedback(question: String, contact: String, email: String, images: Array<String>?, useWay: Int) {
        view.showLoading2()
        // images is nullable and is passed through unchanged.
        manage.add(HttpUtils.requestLoginFeedback(question, contact, email, images, useWay)
                .subscribeUiHttpRequest(object : RxCallbackSubscriber<RxProgressSubscriber.Progress<BaseBean>>() {
                    override fun onSuccess(bean: RxProgressSubscriber.Progress<BaseBean>) {
                        if (bean.data != null) {
                            view.hideLoading2()
                            YzToastUtils.show(ResourceUtils.getString(R.string.feed_back_success_hint))
                            view.finish()
                            // The event is posted after view.finish(), so subscribers hear of the
                            // success once the screen is already closing.
                            EventBus.get().post(PhoneLoginFeedbackEvent(2))
                        }
                    }

                    override fun onException(e: Throwable?) {
                        super.onException(e)
                        view.hideLoading2()
                    }

                    // Server-side failures show the server's message. Exceptions rely on the base
                    // class handling and only hide the loading state here.
                    override fun onFailed(code: Int, msg: String?) {
                        super.onFailed(code, msg)
                        YzToastUtils.show(msg)
                        view.hideLoading2()
                    }
                }))
    }
}
