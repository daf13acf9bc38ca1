/*
 * Handles avatar selection and the two-step identity verification flow for the settings screens.
 * An avatar is picked from the gallery and cropped, then checked for minimum size. It is uploaded
 * to object storage, and the remote path is saved on the current account. The verification photo
 * follows a separate upload path and reports its remote path through a callback. upLoadVerified
 * then submits both remote paths along with the avatar dimensions recorded by the last passed size
 * check.
 * Results go back through the view, which must be attached whenever a callback fires.
 */
package com.ixnetor.community.ui.biz.settings.presenter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore

import com.ixtevo.base.BaseBean
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.RespSyncMe
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.lib.oss.OssUploadCallback
import com.ixtevo.lib.oss.OssUploadHelper
import com.ixtevo.permission.manager.PermissionMananger
import com.ixtevo.utils.FileUtil
import com.ixnetor.common.util.DeleteFileUtils
import com.ixnetor.common.util.ImageUtil
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.R
import com.ixnetor.community.YzApplication
import com.ixnetor.community.ui.biz.photo.activity.CropActivity
import com.ixnetor.community.ui.biz.settings.contract.RealVerifiedContract
import com.ixnetor.community.ui.biz.settings.fragment.RealVerifiedFirstFragment
import com.ixnetor.community.util.YzToastUtils

import java.util.HashMap

class RealVerifiedPresenter : RealVerifiedContract.Presenter() {

    /**
     * Resolved on first access and then reused, so a later account change is not seen through this
     * property.
     */
    private val user: RespSyncMe.UserEntity? by lazy { AccountInfoUtils.getCurrentUser() }
    /**
     * Local path of the latest accepted crop; the previous file is deleted before this is
     * replaced.
     */
    private var filePath: String? = ""
    var avatarPath: String? = ""
        private set
    /**
     * Both start at 1000 and are overwritten when isPicSizeOk passes. upLoadVerified sends whatever
     * values are current, so they stay 1000 unless an avatar passed the check on this presenter
     * instance.
     */
    private var avatarWidth: Int = 1000
    private var avatarHeight: Int = 1000

    override fun onCreate(args: Bundle?, savedInstance: Bundle?) {
        super.onCreate(args, savedInstance)
        // Starts from the account's current face; it is replaced by the remote path after a
        // successful avatar upload.
        avatarPath = user?.face

        view.updateCurrentAvatar()
    }


    override fun chooseAlbumToAvatar() {
        // The picker opens only after storage permission is granted, and a refusal just shows a
        // toast.
        PermissionMananger.getInstances().requestReadAndWriteExternalStorage(PermissionMananger.PermissionGrantedListener {
            if (it) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imgType)
                view.startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO)
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function))
            }
        }, view.baseActivity)
    }


    /**
     * Only RESULT_OK results are handled, so a cancelled pick or crop leaves all state untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                REQUEST_CODE_CHOOSE_PHOTO -> fromPhotoAlbum(data)

                // result of the crop screen
                257 -> {
                    // Removes the previous crop file before filePath is overwritten, so repeated
                    // crops do not pile up temporary files.
                    DeleteFileUtils.deleteTempFile(filePath)
                    filePath = onClippingFace(data)
                    if (filePath != null) {
                        uploadAvatar(filePath!!)
                    }
                }

            }
        }

    }

    private var mImageUri: Uri? = null

    /**
     * Turns the picked content URI into a file path and opens the crop screen with request code
     * 257, which routes its result to the crop branch of onActivityResult.
     */
    private fun fromPhotoAlbum(data: Intent?) {
        if (data == null) {
            return
        }
        val uri = data.data
        val path = ImageUtil.getImagePathFromSystemPhotoUri(getContext(), uri)
        if (path == null) {
            YzToastUtils.show(ResourceUtils.getString(R.string.upload_pic_fail))
            return
        }
        mImageUri = Uri.parse(path)
        CropActivity.goToCropAct(mImageUri, path, view, 257)
    }

    /**
     * Returns the cropped path only if it passes the size check, and sets filePath itself as well;
     * an undersized image gives a toast and null.
     */
    private fun onClippingFace(data: Intent?): String? {
        if (data == null) {
            return null
        }
        val path = data.getStringExtra("crop_image_path")
        return if (isPicSizeOk(path)) {
            filePath = path
            path
        } else {
            DeleteFileUtils.deleteTempFile(path)
            ToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid))
            null
        }
    }

    /**
     * With inJustDecodeBounds set, only the dimensions are decoded and no pixels are allocated. A
     * file that cannot be decoded reports -1 for both and fails. For example, if avatar_size_min
     * were 640, an 800×600 crop fails on height. The dimensions are stored only when the check
     * passes.
     */
    private fun isPicSizeOk(path: String?): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        BitmapFactory.decodeFile(path, options)
        val ok = options.outWidth >= ResourceUtils.getInteger(R.integer.avatar_size_min) &&
                options.outHeight >= ResourceUtils.getInteger(R.integer.avatar_size_min)
        if (ok) {
            avatarWidth = options.outWidth
            avatarHeight = options.outHeight
        }
        return ok
    }

    fun uploadAvatar(filePath: String) {
        OssUploadHelper().uploadFile(YzApplication.getAppContext(),
                AccountInfoUtils.getCurrentUid(), arrayOf(filePath), object : OssUploadCallback {
            override fun onUploadStart() {
                view.showLoading()
            }

            override fun onProgress(filePath: String, currentSize: Long, totalSize: Long) {

            }

            override fun onFileUploadComplete(localPath: String, ossPath: String) {

            }

            // The result map is keyed by local path, so the remote path is looked up with the same
            // filePath that was uploaded. It is then written to the account and saved before the
            // local file is deleted.
            override fun onAllComplete(fileMap: HashMap<String, String>) {
                view.hideLoading()
                avatarPath = fileMap.get(filePath)!!
                AccountInfoUtils.getCurrentUser().face = avatarPath
                AccountInfoUtils.saveChange()
                FileUtil.deleteFileIfExists(filePath)
                view.updateCurrentAvatar()
            }

            override fun onError(filePath: String?, exception: Exception?) {
                ToastUtils.show(ResourceUtils.getString(R.string.upload_pic_fail))
                view.hideLoading()
            }

        })
    }

    /**
     * Calls back with the remote path on success or null on failure. Loading is hidden here only
     * on error; on success the caller's callback hides it.
     */
    fun uploadVerifyRealPhoto(filePath: String, callBack: ((String?) -> Unit)?) {
        view.showLoading()

        OssUploadHelper().uploadFile(YzApplication.getAppContext(),
                AccountInfoUtils.getCurrentUid(), arrayOf(filePath), object : OssUploadCallback {
            override fun onUploadStart() {
            }

            override fun onProgress(filePath: String, currentSize: Long, totalSize: Long) {

            }

            override fun onFileUploadComplete(localPath: String, ossPath: String) {

            }

            override fun onAllComplete(fileMap: HashMap<String, String>) {

                callBack?.invoke(fileMap[filePath]!!)

                // The local photo is deleted only after a successful upload and after the callback
                // has run.
                FileUtil.deleteFileIfExists(filePath)
            }

            override fun onError(filePath: String?, exception: Exception?) {
                ToastUtils.show(ResourceUtils.getString(R.string.upload_pic_fail))
                callBack?.invoke(null)
                view.hideLoading()
            }

        })
    }

    /**
     * A business-level success closes this view and the first-step fragment. A rejected request or
     * a network failure enables the button again so the user can retry.
     */
    fun upLoadVerified(avatarPath: String, realPath: String) {
        view.showLoading()

        view.enableConfirmButton(false)

        val subscription = model.requestVerified(avatarPath, avatarWidth, avatarHeight, realPath)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
                    override fun onSuccess(bean: BaseBean) {
                        if (bean.httpRequestSuccess()) {
                            view.finish()

                            // instance may be null, and the safe call then skips it;
                            // otherwise both verification steps close together.
                            RealVerifiedFirstFragment.instance?.finish()

                            ToastUtils.show(R.string.verify_submitted)
                        } else {
                            view.enableConfirmButton(true)

                            bean.toastDetail(context)
                        }

                        view.hideLoading()
                    }

                    override fun onFailed(e: Throwable?) {
                        super.onFailed(e)
                        YzToastUtils.showNetWorkError()
                        view.hideLoading()

                        view.enableConfirmButton(true)
                    }
                })

        // The subscription is added to manage along with the presenter's other subscriptions
        // instead of being dropped.
        manage.add(subscription)
    }

    companion object {
        const val REQUEST_CODE_CHOOSE_PHOTO = 2
        const val REQUEST_CODE_TAKE_PHOTO = 1
        const val imgType = "image/*"


        const val FILE_PATH_PRE = "comm/"
    }
}
