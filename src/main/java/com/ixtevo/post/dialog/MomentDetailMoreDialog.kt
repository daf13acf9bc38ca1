/*
 * A bottom dialog on a moment's detail page that offers sharing, copying the share link and a
 * delete-or-report action. Sharing goes through a lazily built ShareManager that reports back to
 * this dialog as its listener. A reported share triggers a server call, and the forward count it
 * returns is pushed into the host view's allShareCount. The host must be a LifecycleOwner, must
 * return a Fragment from getFragment, and must pass onActivityResult here so that share results
 * arrive. The delete/report action only runs the callback set by
 * setOnDeleteOrReportMomentCallback.
 */
package com.ixtevo.post.dialog

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.moments.Comment
import com.ixtevo.entity.moments.RespMomentDetail
import com.ixtevo.entity.moments.RespReportShare
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.lib.ui.dialog.CustomDialog
import com.ixtevo.post.R
import com.ixtevo.post.contract.MomentDetailContract
import com.ixtevo.post.databinding.DialogMomentDetailMoreBinding
import com.ixtevo.post.helper.HttpUtils
import com.ixtevo.share.IShareContent
import com.ixtevo.share.ShareContentWebpage
import com.ixtevo.share.ShareManager
import com.ixtevo.utils.SystemTool
import com.kelin.mvvmlight.InitMutableLiveData
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils

/**
 * 话题详情底部拉起弹窗
 */
class MomentDetailMoreDialog(
    val momentView: MomentDetailContract.View,
    private val respMomentDetail: RespMomentDetail,
    private val comment: Comment?
) :
    CustomDialog<DialogMomentDetailMoreBinding>(
        R.layout.dialog_moment_detail_more,
        momentView.getContext()
    ), ShareManager.IThirdSharePlatformListener {
    // 删除/举报回调
    private var deleteOrReportMomentCallback: (() -> Unit)? = null
    /**
     * Starts as true. setHasOpButton changes it and flushes the binding so the layout reflects the
     * new state at once.
     */
    val hasOpButton =
        InitMutableLiveData(true)// 是否展示操作按钮

    /**
     * 分享管理类
     */
    private val shareManager by lazy {
        // Inside apply, this is the ShareManager, so this@MomentDetailMoreDialog is needed to
        // register the dialog as its listener. The listener is set once, when the lazy value is
        // first built.
        ShareManager().apply { this.setThirdShareListener(this@MomentDetailMoreDialog) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitWidth()
        // The owner lets LiveData such as hasOpButton update the bound views.
        binding.lifecycleOwner = momentView
        binding.dialog = this
    }

    /**
     * 底部“删除/举报按钮的文字”
     */
    fun getDialogOpText(): String {
        // A comment's author takes priority. With no comment, the topic author decides, so the
        // label reads delete for the current user's own content and report for anyone else's.
        val uid = comment?.uid ?: respMomentDetail.topic.uid
        val resId = if (AccountInfoUtils.isMe(uid)) R.string.delete else R.string.report
        return ResourceUtils.getString(resId)
    }

    /**
     * Facebook 分享
     */
    fun shareWithFacebook() {
        shareManager.share(momentView.getFragment() as Fragment, getShareContent(), 1, "", 0)
        dismiss()
    }

    /**
     * 获取分享内容
     */
    private fun getShareContent(): IShareContent {
        return ShareContentWebpage(
            " ", ResourceUtils.getString(R.string.web_share_moment_content),
            respMomentDetail.shareLink, null, null
        )
    }

    /**
     * Twitter 分享
     */
    fun shareWithTwitter() {
        shareManager.share(momentView.getFragment() as Fragment, getShareContent(), 2, "", 0)
        dismiss()
    }

    /**
     * Line 分享
     */
    fun shareWithLine() {
        // Unlike the first two share methods, this one reports the share to the server before
        // sharing, without waiting for the listener's success callback.
        requestShareSuccess()
        shareManager.share(momentView.getFragment() as Fragment, getShareContent(), 8, "", 0)
        dismiss()
    }

    /**
     * WhatsApp 分享
     */
    fun shareWithWhatsApp() {
        requestShareSuccess()
        shareManager.share(momentView.getFragment() as Fragment, getShareContent(), 10, "", 0)
        dismiss()
    }

    /**
     * 复制链接
     */
    fun shareWithCopyLink() {
        SystemTool.copyToClipboard(getContext(), respMomentDetail.shareLink)
        ToastUtils.show(R.string.copy_success)
        dismiss()
    }

    /**
     * 删除/举报
     */
    fun deleteOrReporter() {
        // This does not dismiss the dialog. If no callback was set, tapping does nothing.
        deleteOrReportMomentCallback?.invoke()
    }

    fun setOnDeleteOrReportMomentCallback(deleteMomentCallback: () -> Unit) {
        deleteOrReportMomentCallback = deleteMomentCallback
    }

    /**
     * 分享失败
     */
    override fun fail(result: String?) {
        ToastUtils.show(R.string.share_fail)
    }

    /**
     * 分享成功
     */
    override fun success(shareType: Int) {
        requestShareSuccess()
        ToastUtils.show(R.string.share_success)
    }

    /**
     * 分享成功后请求接口
     */
    private fun requestShareSuccess() {
        HttpUtils.requestShareSucceed(respMomentDetail.topic.topicId)
            .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespReportShare>() {
                override fun onSuccess(bean: RespReportShare) {
                    if (bean.httpRequestSuccess()) {
                        // The count is updated only when the response passes httpRequestSuccess.
                        // postValue lets this run off the main thread.
                        momentView.allShareCount.postValue(bean.forwardNum)
                    }
                }
            })
    }

    fun setHasOpButton(hasOpButton: Boolean) {
        // Setting value updates it at once for executePendingBindings below. postValue then queues
        // the same value again on the main thread.
        this.hasOpButton.value = hasOpButton
        this.hasOpButton.postValue(hasOpButton)
        binding.executePendingBindings()
        binding.root.requestLayout()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Share flows that return through an activity result reach the ShareManager only through
        // this method.
        shareManager.onActivityResult(requestCode, resultCode, data)
    }
}
