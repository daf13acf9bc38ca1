/*
 * Runs the profile edit screen: it loads the gender and education option lists when created, opens
 * the dialogs whose choices land in the view's edit bean, and saves changed fields to the server.
 * It also replaces the avatar through a chain: camera or album, then the crop screen, then a size
 * check, then an OSS upload, then registration with the server. filePath is shared by the crop
 * handler, the upload result and the back dialog, so it holds the avatar currently shown.
 * isVerified and isNewVersionAuth are written only by requestVerify, so the reverify prompt after
 * cropping depends on that request having succeeded first.
 */
package com.ixtevo.zone.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import com.ixtevo.base.BaseBean
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.RespSyncMe
import com.ixtevo.entity.eventbus.EditInfoEvent
import com.ixtevo.entity.eventbus.RequestVerifiedSuccess
import com.ixtevo.entity.zone.CultureConfBean
import com.ixtevo.entity.zone.InfoChangedBean
import com.ixtevo.entity.zone.SexConfBean
import com.ixtevo.entity.zone.VerifyStatusBean
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.lib.oss.OssUploadCallback
import com.ixtevo.lib.oss.OssUploadHelper
import com.ixtevo.lib.ui.dialog.ListPopDialog
import com.ixtevo.permission.manager.PermissionMananger
import com.ixtevo.zone.R
import com.ixtevo.zone.bean.EditUserInfoBean
import com.ixtevo.zone.contract.ZoneEditInfoContract
import com.ixtevo.zone.dialog.ZoneEditBirthdayDialog
import com.ixtevo.zone.dialog.ZoneEditDataListUtil
import com.ixtevo.zone.dialog.ZoneEditSingleWheelViewDialog
import com.ixtevo.zone.dialog.ZoneMediaSelectDialog
import com.hwangjr.rxbus.annotation.Subscribe
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.helper.UriSupportHelper
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.DeleteFileUtils
import com.ixnetor.common.util.FileDirManager
import com.ixnetor.common.util.ImageUtil
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.lib_event_bus.EventBus
import java.io.File

/**
 * The presenter is registered with EventBus in onCreate and unregistered in onDestroy, so onEvent
 * fires only between those two calls.
 */
class ZoneInfoEditPresenter constructor() : ZoneEditInfoContract.Presenter() {

    /**
     * Re-read from view.editBean by isChange and by the sex dialog; pushUserInfoToServer
     * force-unwraps it and its parametr, and requestSaveChangedInfo calls isChange first so it is
     * fresh.
     */
    var mEditUserInfoBean: EditUserInfoBean? = null
    /**
     * Kotlin lazy reads the account once on first access, so isChange always compares against that
     * snapshot.
     */
    private val user: RespSyncMe.UserEntity? by lazy {
        AccountInfoUtils.getCurrentUser()
    }

    /**
     * Filled by requestGenderList or setDefaultSexList, always ending with the cancel label; e.g.
     * server values 1 and 0 give [boy, girl, cancel].
     */
    private val sexList: ArrayList<String> by lazy {
        ArrayList<String>()
    }

    /**
     * Replaced only by a successful, non-empty response; otherwise it stays empty and
     * getCultureValueByName returns "".
     */
    private val cultureList: ArrayList<CultureConfBean.CultureItemBean> by lazy {
        ArrayList<CultureConfBean.CultureItemBean>()
    }

    val iProvideApp: IProviderApp? by lazy {
        SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)
    }

    /**
     * Kept so the item click of the sex dialog can report the chosen label back to the caller.
     */
    private var sexCallBack: ((sexStr: String) -> Unit)? = null

    /**
     * Set from isNewAuth() == 1 by requestVerify; false until that request succeeds.
     */
    private var isNewVersionAuth = false

    /**
     * True only when authStatus is 2; while false, a cropped avatar is uploaded directly without
     * the reverify prompt.
     */
    private var isVerified = false

    /**
     * Set before the camera is launched and read by fromCamera when the result arrives; the album
     * branch overwrites it with the picked image's path.
     */
    var mImageUri: Uri? = null
    var mSaveBitmapPath: String = ""

    /**
     * Both list requests start here without waiting on each other; filePath is seeded with the
     * current face so getFaceImage returns the existing avatar before any change.
     */
    override fun onCreate(args: Bundle?, savedInstance: Bundle?) {
        super.onCreate(args, savedInstance)
        EventBus.get().register(this)
        requestGenderList()
        requestCultureList()
        filePath = user?.face
    }

    /**
     * Server gender values are mapped to labels, and values outside the three constants are
     * skipped; if the response reports failure the list is left as it was, and showSexSelectDialog
     * fills defaults when it is empty.
     */
    private fun requestGenderList() {
        manage.add(model.requestGenderList()
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<SexConfBean>() {
                    override fun onSuccess(bean: SexConfBean) {
                        if (bean.httpRequestSuccess()) {
                            sexList.clear()
                            bean.list.forEach {
                                when (it.value) {
                                    SEX_MALE -> sexList.add(ResourceUtils.getString(R.string.sex_boy))
                                    SEX_FEMALE -> sexList.add(ResourceUtils.getString(R.string.sex_girl))
                                    SEX_PRIVATE -> sexList.add(ResourceUtils.getString(R.string.sex_xx))
                                }
                            }
                            // Cancel goes last so the earlier indices match the gender labels that
                            // the item click reads by position.
                            sexList.add(ResourceUtils.getString(R.string.cancel))
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                        //接口请求失败,将男女默认显示到list中
                        setDefaultSexList()
                    }
                }))
    }

    /**
     * Used when the request fails or the list is still empty; it offers no private option, only
     * boy, girl and cancel.
     */
    private fun setDefaultSexList() {
        sexList.clear()
        sexList.add(ResourceUtils.getString(R.string.sex_boy))
        sexList.add(ResourceUtils.getString(R.string.sex_girl))
        sexList.add(ResourceUtils.getString(R.string.cancel))
    }

    /**
     * No onFailed override here, so on error cultureList and the shared education list stay
     * unchanged.
     */
    private fun requestCultureList() {
        manage.add(model.requestCultureList()
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<CultureConfBean>() {
                    override fun onSuccess(bean: CultureConfBean) {
                        if (bean.httpRequestSuccess()
                                && !bean.list.isNullOrEmpty()) {
                            cultureList.clear()
                            cultureList.addAll(bean.list!!)
                            // Hands the list to ZoneEditDataListUtil so the education wheel dialog
                            // can read it.
                            ZoneEditDataListUtil.setEducationList(cultureList)
                        }
                    }
                }))
    }

    /**
     * Does nothing when nothing changed; the loading dialog shown here is closed in the save
     * request's onComplete.
     */
    override fun requestSaveChangedInfo() {
        if (isChange()) {
            val dialog = CustomDialogUtils.showCommonLoadingDialog(
                    context,
                    ResourceUtils.getString(R.string.plz_wait))
            view.showDialog(dialog, DialogID.LOADING_DIALOG)

            // Relies on isChange having just refreshed mEditUserInfoBean.
            pushUserInfoToServer()
        }
    }


    /**
     * 认证的时候进入此处
     * @param path 新头像的路径
     * */
    private fun showReverifyDialog(path: String) {
        // Left button only closes the prompt. Right button either uploads the new avatar with
        // reVerifyAvatar true (new flow) or opens the older verification screen with filePath,
        // which onClippingFace has already set to this path.
        val dialog = CustomDialogUtils.showTextTwoButtonDialog(
                context,
                null,
                ResourceUtils.getString(R.string.ask_to_reverify),
                ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.reverify),
                View.OnClickListener {
                    view.cancelDialog(DialogID.ASK_TO_REVERIFY)
                },
                View.OnClickListener {
                    //新版认证改变头像
                    if (isNewVersionAuth) {
                        changeAvatar(path, true)
                    } else {  //旧版认证
                        iProvideApp?.let {
                            it.startRealVerifiedFirstFragment(view, filePath, 1)
                        }
                    }
                    view.cancelDialog(DialogID.ASK_TO_REVERIFY)
                },
                ResourceUtils.getColor(R.color.dialog_back_ok),
                ResourceUtils.getColor(R.color.dialog_back_ok),
                -1)
        view.showDialog(dialog, DialogID.ASK_TO_REVERIFY)
    }

    /**
     * Three outcomes: on success the bean and account changes are stored, EditInfoEvent(19) is
     * posted and the screen closes; code -100 opens a recharge prompt; any other code shows the
     * server message.
     */
    private fun pushUserInfoToServer() {
        manage.add(model.requestSaveAllChangedInfo(mEditUserInfoBean!!.parametr!!)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
                    override fun onSuccess(bean: BaseBean) {
                        if (bean.httpRequestSuccess()) {
                            mEditUserInfoBean?.save()
                            AccountInfoUtils.saveChange()
                            EventBus.get().post(EditInfoEvent(19))
                            view.finish()
                        } else if (bean.code == -100) {  //钻石余额不足
                            // "Not money" closes the prompt and the screen without saving;
                            // "recharge" logs a top-up event with source "others", opens the gem
                            // purchase screen and keeps this screen open.
                            val dialog = CustomDialogUtils.showTextTwoButtonDialog(
                                    context,
                                    null,
                                    ResourceUtils.getString(R.string.diamond_insufficient_cannot_change_sex),
                                    ResourceUtils.getString(R.string.not_money),
                                    ResourceUtils.getString(R.string.recharge),
                                    View.OnClickListener {
                                        view.cancelDialog(DialogID.INSUFFICIENT_BALANCE)
                                        view.finish()
                                    },
                                    View.OnClickListener {
                                        SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)
                                                .logTopUpEvent(view.context, "others", AccountInfoUtils.getCurrentUid())
                                        iProvideApp?.let {
                                            it.startBuyGemFragment(view)
                                        }
                                        view.cancelDialog(DialogID.INSUFFICIENT_BALANCE)
                                    },
                                    ResourceUtils.getColor(R.color.dialog_back_ok),
                                    ResourceUtils.getColor(R.color.dialog_back_ok),
                                    -1)
                            view.showDialog(dialog, DialogID.INSUFFICIENT_BALANCE)
                        } else {
                            ToastUtils.show(bean.msg)
                        }
                    }

                    // Closes the loading dialog opened by requestSaveChangedInfo, whatever the
                    // response code was.
                    override fun onComplete() {
                        super.onComplete()
                        view.cancelDialog(DialogID.LOADING_DIALOG)
                    }
                }))
    }

    /**
     * Avatar path currently shown: first the account face, then the latest cropped local file,
     * which is deleted on the next crop or when changes are discarded.
     */
    private var filePath: String? = ""

    override fun getFaceImage(): String? = filePath



    /**
     * 上传头像到OSS
     * */
    private fun changeAvatar(path: String, reVerifyAvatar: Boolean = false) {
        // Uploads one file. onUploadStart shows loading, which is hidden in uploadAvatarToServer's
        // onComplete. onAllComplete takes the OSS address keyed by the local path and passes it
        // on. Errors only show a toast.
        val ossUploadHelper = OssUploadHelper()
        val userId = AccountInfoUtils.getCurrentUid()
        ossUploadHelper.uploadFile(context, userId, arrayOf(path), object : OssUploadCallback {
            override fun onUploadStart() {
                view.showLoading()
            }

            override fun onError(filePath: String?, exception: Exception?) {
                view.hideLoading()
                ToastUtils.show(R.string.net_error)
            }

            override fun onAllComplete(fileMap: HashMap<String, String>) {
                // The !! assumes the map has an entry keyed by exactly the path that was uploaded.
                uploadAvatarToServer(fileMap[path]!!, reVerifyAvatar)
                //fileMap key是需要上传的本地路径  value是Oss上面对应的地址
            }

            override fun onFileUploadComplete(localPath: String, ossPath: String) {

            }

            override fun onProgress(filePath: String, currentSize: Long, totalSize: Long) {

            }

        })
    }

    /**
     * 获取用户资料审核状态
     */
    override fun requestInfoChanged() {
        // Only a successful response reaches the view; failures are left to the subscriber's
        // defaults.
        manage.add(model.requestInfoChanged()
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<InfoChangedBean>() {
                    override fun onSuccess(bean: InfoChangedBean) {
                        if (bean.httpRequestSuccess()) {
                            view.updateInfoChanged(bean)
                        }
                    }
                }))
    }

    /**
     * 获取认证信息
     */
    override fun requestVerify() {
        // Example: authStatus 2 with isNewAuth() 0 makes the next crop result show the reverify
        // prompt, whose confirm opens the older verification screen.
        manage.add(model.requestVerifyStatus()
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<VerifyStatusBean>() {
                    override fun onSuccess(bean: VerifyStatusBean) {
                        if (bean.httpRequestSuccess()) {
                            view.setVerifyStatus(bean)
                            isVerified = bean.authStatus == 2
                            isNewVersionAuth = bean.isNewAuth() == 1
                        }
                    }
                }))
    }

    /**
     * Also refreshes mEditUserInfoBean as a side effect; a null edit bean counts as unchanged, so
     * both saving and the back prompt are skipped.
     */
    override fun isChange(): Boolean {
        mEditUserInfoBean = view.editBean
        return mEditUserInfoBean?.isChange(user) ?: false
    }

    /**
     * Defaults fill an empty list first, because the dialog reads sexList[0] and sexList[1]
     * directly and would fail on a shorter list.
     */
    override fun showSexSelectDialog(callBack: (String) -> Unit) {
        sexCallBack = callBack
        if (sexList.isEmpty()) {
            setDefaultSexList()
        }

        val dialog = ListPopDialog(ResourceUtils.getString(R.string.cancel), context,
                arrayOf(sexList[0], sexList[1]))

        dialog.onItemClick = {
            val value = sexList[it]
            mEditUserInfoBean = view.editBean
            mEditUserInfoBean?.let {
                // The label becomes an int through getSexInt, and any label it does not match is
                // stored as SEX_PRIVATE (-1).
                mEditUserInfoBean!!.sex = getSexInt(value)
            }
            sexCallBack?.invoke(value)
        }
        view.showDialog(dialog, DialogID.EDIT_SEX_DIALOG)
    }

    /**
     * The dialog is shown before setTime. A "Y-M-D" birthday such as "1990-05-12" presets 1990, 5,
     * 12; any other part count presets 1996, 6, 6; the unknown label presets nothing. A
     * non-numeric part makes parseInt throw.
     */
    override fun showBirthdaySelectDialog(currentBirthday: String, callBack: (String) -> Unit) {
        val dialog = ZoneEditBirthdayDialog(view, context)
        dialog.chooseCompleteCallBack = callBack
        view.showDialog(dialog, DialogID.ZONE_EIDIT_BIRTHDAY_DIALOG)
        if (ResourceUtils.getString(R.string.unknow) != currentBirthday) {
            val str: Array<String> = currentBirthday.split("-").toTypedArray()
            if (str.size == 3) {
                dialog.setTime(Integer.parseInt(str[0]), Integer.parseInt(str[1]), Integer.parseInt(str[2]))
            } else {
                dialog.setTime(1996, 6, 6)
            }
        }
    }

    override fun showHeightSelectDialog(currentHeight: String, callBack: (String) -> Unit) {
        // The second constructor argument picks the wheel content: 1 here, 2 for weight, 3 for
        // education. All three dialogs share one dialog id and the setCurrentEditHeight setter.
        val dialog = ZoneEditSingleWheelViewDialog(view, 1, context)
        dialog.setCurrentEditHeight(currentHeight)
        dialog.selectCallBack = callBack
        view.showDialog(dialog, DialogID.ZONE_EDIT_SINGLE_WHEEL_DIALOG)
    }


    override fun showWeightSelectDialog(currentWeight: String, callBack: (String) -> Unit) {
        val dialog = ZoneEditSingleWheelViewDialog(view, 2, context)
        dialog.setCurrentEditHeight(currentWeight)
        dialog.selectCallBack = callBack
        view.showDialog(dialog, DialogID.ZONE_EDIT_SINGLE_WHEEL_DIALOG)
    }

    override fun showEducationSelectDialog(currentEducation: String, callBack: (String) -> Unit) {
        val dialog = ZoneEditSingleWheelViewDialog(view, 3, context)
        dialog.setCurrentEditHeight(currentEducation)
        dialog.selectCallBack = callBack
        view.showDialog(dialog, DialogID.ZONE_EDIT_SINGLE_WHEEL_DIALOG)
    }

    /**
     * Returns the value of the first item whose name matches, or "" when nothing matches or the
     * list was never loaded.
     */
    override fun getCultureValueByName(cultureName: String): String {
        return cultureList.find { it.name == cultureName }?.value ?: ""
    }

    /**
     * Example: the R.string.man label gives SEX_MALE (1), and any string that is not one of the
     * three labels gives SEX_PRIVATE.
     */
    override fun getSexInt(sexStr: String): Int {
        return when {
            sexStr == ResourceUtils.getString(R.string.woman) -> SEX_FEMALE
            sexStr == ResourceUtils.getString(R.string.man) -> SEX_MALE
            sexStr == ResourceUtils.getString(R.string.sex_xx) -> SEX_PRIVATE
            else -> SEX_PRIVATE
        }
    }

    /**
     * The reverse of getSexInt; any int outside the three constants shows the sex_xx label.
     */
    override fun getSex(sex: Int): String {
        return when (sex) {
            SEX_PRIVATE -> ResourceUtils.getString(R.string.sex_xx)
            SEX_FEMALE -> ResourceUtils.getString(R.string.woman)
            SEX_MALE -> ResourceUtils.getString(R.string.man)
            else -> ResourceUtils.getString(R.string.sex_xx)
        }
    }

    /**
     * The camera branch needs camera and storage permission and returns with
     * REQUEST_CODE_TAKE_PHOTO; the album branch needs storage permission and returns with
     * REQUEST_CODE_CHOOSE_PHOTO. Only the camera branch closes the avatar dialog itself.
     */
    override fun showEditAvatarDialog() {
        val dialog = ZoneMediaSelectDialog(view, context, false, true)
        dialog.cameraCallBack = {
            //拍照
            PermissionMananger.getInstances().requestCameraAndExternalStorage(object : PermissionMananger.PermissionGrantedListener {
                override fun granted(isAccredit: Boolean) {
                    if (isAccredit) {
                        val saveDir = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP)
                        // A millisecond timestamp name keeps each capture in its own file inside
                        // the public temporary picture directory.
                        val name = System.currentTimeMillis().toString() + ".jpeg"
                        mSaveBitmapPath = saveDir + File.separator + name
                        mImageUri = UriSupportHelper.getUriForFile(context, mSaveBitmapPath)
                        val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // EXTRA_OUTPUT makes the camera write the full image to mImageUri, which
                        // fromCamera later hands to the crop screen.
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
                        view.startActivityForResult(openCameraIntent, REQUEST_CODE_TAKE_PHOTO)
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function))
                    }
                }
            }, view.baseActivity as Activity)
            view.cancelDialog(DialogID.ZONE_EDIT_AVATAR_DIALOG)

        }
        dialog.albumCallBack = {
            //相册选取
            PermissionMananger.getInstances().requestReadAndWriteExternalStorage(object : PermissionMananger.PermissionGrantedListener {
                override fun granted(isAccredit: Boolean) {
                    if (isAccredit) {
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        intent.type = imgType
                        view.startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO)
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function))
                    }
                }
            }, view.baseActivity as Activity)
        }
        view.showDialog(dialog, DialogID.ZONE_EDIT_AVATAR_DIALOG)
    }

    /**
     * Results other than RESULT_OK are ignored. Codes 1 and 2 both lead to the crop screen, and
     * its result code 257 leads to validation and then upload or the reverify prompt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                REQUEST_CODE_TAKE_PHOTO -> {//拍照

                    fromCamera()
                }
                REQUEST_CODE_CHOOSE_PHOTO -> {//相册选取

                    fromPhotoAlbum(data)
                }
                //裁剪回来
                Act_R_Code_ClippingUtils -> {

                    val oldPath = filePath

                    // The previous file is deleted and filePath replaced only when the crop passes
                    // validation, so a rejected crop keeps the avatar currently shown.
                    val path = onClippingFace(data)
                    path?.let {
                        //删除原来旧的头像路径文件
                        DeleteFileUtils.deleteTempFile(oldPath)//完成后删除自己上一个
                        filePath = it
                        if (isVerified) {
                            showReverifyDialog(it)
                        } else {
                            changeAvatar(it, isVerified)
                        }
                    }
                }
            }
        }
    }

    /**
     * 拍照所得照片
     */
    private fun fromCamera() {
        // Uses the uri and path saved before the camera was launched, so those fields must survive
        // until the result arrives.
        iProvideApp?.goToCropAct(mImageUri, mSaveBitmapPath, true, view,
                Act_R_Code_ClippingUtils)
    }

    /**
     * 相册所得照片
     */
    private fun fromPhotoAlbum(data: Intent?) {
        if (data != null) {
            // The returned content uri is turned into a file path, and that path is then parsed as
            // the Uri passed to cropping.
            val faceFilePath = ImageUtil.getImagePathFromSystemPhotoUri(context, data.data)
            mImageUri = Uri.parse(faceFilePath)

            iProvideApp?.goToCropAct(mImageUri, faceFilePath, true, view,
                    Act_R_Code_ClippingUtils)
        }
    }

    /**
     * 检查裁剪后的头像是否可用
     */
    override fun onClippingFace(data: Intent?): String? {
        // Reads the "crop_image_path" extra; on a passing size check it sets filePath and returns
        // the path, otherwise it shows a toast and returns null.
        if (data == null) return null
        val imgPath = data.getStringExtra("crop_image_path")
        if (isPicSizeOk(imgPath)) {
            filePath = imgPath
            return imgPath
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.pic_is_invalid))
        }
        return null
    }

    /**
     * Recorded by isPicSizeOk and sent with the avatar upload, so an upload always carries the
     * size of the most recently checked image.
     */
    private var uploadAvatarWidth: Int = 0
    private var uploadAvatarHeight: Int = 0

    /**
     * 图片是否可用
     */
    private fun isPicSizeOk(imgPath: String?): Boolean {
        // With inJustDecodeBounds only the dimensions are read, without loading pixels. A file
        // that cannot be decoded reports -1 and fails; e.g. 100x50 passes only if both sides reach
        // avatar_size_min.
        val option = BitmapFactory.Options()
        option.inJustDecodeBounds = true
        option.inPreferredConfig = Bitmap.Config.ARGB_8888
        BitmapFactory.decodeFile(imgPath, option)
        uploadAvatarWidth = option.outWidth
        uploadAvatarHeight = option.outHeight
        return uploadAvatarWidth >= ResourceUtils.getInteger(R.integer.avatar_size_min)
                && uploadAvatarHeight >= ResourceUtils.getInteger(R.integer.avatar_size_min)
    }


    /**
     * Returns true to consume the back press while changes exist. Cancel closes the screen and
     * deletes the current face file; confirm runs the normal save path.
     */
    override fun onBack(): Boolean {
        if (isChange()) {
            val dialog = CustomDialogUtils.showWithOutTitleTwoBtnDialog(
                    view.baseActivity,
                    View.OnClickListener {
                        view.finish()
                        DeleteFileUtils.deleteTempFile(getFaceImage())
                        view.cancelDialog(DialogID.ZONE_EDIT_BACK_HINT)
                    },
                    View.OnClickListener {
                        requestSaveChangedInfo()
                        view.cancelDialog(DialogID.ZONE_EDIT_BACK_HINT)
                    },
                    ResourceUtils.getString(R.string.whether_save_content),
                    ResourceUtils.getString(R.string.cancel),
                    ResourceUtils.getString(R.string.confirm))
            view.showDialog(dialog, DialogID.ZONE_EDIT_BACK_HINT)
            return true
        }
        return false
    }


    /**
     * Refreshes verify status after verification finishes elsewhere; a null event is ignored.
     */
    @Subscribe
    fun onEvent(requestVerifiedBean: RequestVerifiedSuccess?) {
        if (requestVerifiedBean != null) {
            requestVerify()
        }
    }

    /**
     * 上传头像到服务器
     * @param facePath 头像Oss地址
     * */
    private fun uploadAvatarToServer(facePath: String, reVerifyAvatar: Boolean) {
        // On success a reverify upload shows a toast and refreshes the verify status, while a
        // normal upload writes the OSS path to the cached user's face. Both then show the local
        // filePath, and on failure the server detail is shown instead.
        manage.add(model.requestUploadAvatar(facePath, uploadAvatarWidth, uploadAvatarHeight)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
                    override fun onSuccess(bean: BaseBean) {
                        if (bean.httpRequestSuccess()) {
                            if (reVerifyAvatar) {
                                ToastUtils.show(R.string.verify_submitted)
                                requestVerify()
                            } else {
                                AccountInfoUtils.getCurrentUser().face = facePath
                            }
                            view.showCurrentFace(filePath)
                        } else {
                            bean.toastDetail(context)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view.hideLoading()
                    }
                }))
    }

    /**
     * Mirrors the registration in onCreate so the event bus stops delivering to this presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.get().unregister(this)
    }

    //裁剪请求码
    private val Act_R_Code_ClippingUtils = 257

    /**
     * The sex constants are the server's gender values matched in requestGenderList: male 1,
     * female 0, private -1.
     */
    companion object {
        const val SEX_MALE = 1
        const val SEX_FEMALE = 0
        const val SEX_PRIVATE = -1

        const val height_unit = "cm"
        const val weight_unit = "kg"

        /**
         * Built from the unit suffixes, giving "-cm" and "-kg".
         */
        const val empty_height = "-$height_unit"
        const val empty_weight = "-$weight_unit"

        const val FILE_PATH_PRE = "comm/"

        /**
         * 拍照请求码
         */
        const val REQUEST_CODE_TAKE_PHOTO = 1
        /**
         * 相册选取请求码
         */
        const val REQUEST_CODE_CHOOSE_PHOTO = 2
        /**
         * 照片尺寸
         */
        const val PHOTO_SIZE = 800
        /* 返回data类型 */
        const val imgType = "image/*"
    }
}
