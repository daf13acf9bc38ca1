/*
 * Drives a moment detail screen by turning view actions into model requests and sending each
 * result back to the view. Setup starts in onCreate, which loads the moment. A successful load
 * stores the response in momentDetails, and later like actions read their price from it. Sending a
 * comment that has a picture first compresses the image, then uploads it to OSS, and only then
 * posts the comment with the uploaded URL. Failed business responses go through one shared
 * handler, which can close the screen. Network errors always show the same toast.
 */
package com.ixtevo.post.presenter

import android.os.Bundle
import android.view.View
import com.ixtevo.base.BaseBean
import com.ixtevo.entity.common.AlbumMediaEntity
import com.ixtevo.entity.eventbus.OnMomentStateChangeEvent
import com.ixtevo.entity.moments.Comment
import com.ixtevo.entity.moments.RespCommentList
import com.ixtevo.entity.moments.RespMomentDetail
import com.ixtevo.entity.moments.RespNotifyComment
import com.ixtevo.entity.moments.RespSendComment
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.image.tiny.TinyCompressUtils
import com.ixtevo.image.tiny.YzTinyCallback
import com.ixtevo.lib.oss.OssUploadCallbackAdapter
import com.ixtevo.lib.oss.OssUploadHelper
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.post.R
import com.ixtevo.post.contract.MomentDetailContract
import com.ixtevo.post.widget.LikeDewView
import com.ixtevo.utils.MD5Utils
import com.ixnetor.common.helper.DynamicHelper
import com.ixnetor.common.util.DirManager
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.lib_event_bus.EventBus
import java.io.File

class MomentDetailPresenter : MomentDetailContract.Presenter() {
    /**
     * Stays null until initMomentData succeeds. Until then, the like actions fall back to a price
     * of 0, or pass null in likeComment.
     */
    var momentDetails: RespMomentDetail? = null
    /**
     * Created on first use, so the upload helper exists only once a picture comment is sent.
     */
    private val ossUploadHelper by lazy { OssUploadHelper() }

    override fun sendCommentOrReply(commentText: String?, parentComment: Comment?, pic: AlbumMediaEntity?, toReplyId: String?) {
        // A comment without a picture goes straight to the server. A comment with a picture runs
        // the compress and upload step first. If that step yields no URL, the comment is never
        // sent.
        if (pic == null) {
            sendComment(commentText, parentComment, toReplyId, null)
        } else {
            val originalPath = pic.originalPath
            compressAndUploadToOss(originalPath) {
                sendComment(commentText, parentComment, toReplyId, it, pic.width, pic.height)
            }
        }
    }

    override fun initMomentData() {
        // The outcome depends on the response code. On success the moment is stored and shown.
        // Code -6024 opens an unlock dialog. Any other code goes through handlerFailRequest.
        model!!.requestMomentDetail(view!!.detailMomentId)
            .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespMomentDetail>() {
                override fun onSuccess(bean: RespMomentDetail) {
                    when {
                        bean.httpRequestSuccess() -> {
                            momentDetails = bean
                            view!!.loadMomentDataSuccess(bean)
                        }
                        -6024 == bean.code -> {
                            // Confirming the dialog buys the topic. A successful purchase calls
                            // initMomentData again to reload the moment. A failed purchase or a
                            // cancelled dialog finishes the view.
                            DynamicHelper.showUnlockDialog(view, view!!.context, bean.topic.lock.toInt(), bean.currency, bean.price, bean.topic.face, bean.topic.richLevel, bean.topic.nickname, {
                                DynamicHelper.topicBuy(view!!.detailMomentId, view, {
                                    initMomentData()
                                }, {
                                    (view as? MomentDetailContract.View)?.finish()
                                })
                            }, {
                                (view as? MomentDetailContract.View)?.finish()
                            })
                        }
                        else -> handlerFailRequest(bean)
                    }
                }
            })
    }

    /**
     * 获取评论列表
     */
    override fun loadComments(page: Int, focusMoment: Comment?) {
        model!!.requestMomentCommentList(view!!.detailMomentId, page)
            .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespCommentList>() {
                override fun onSuccess(bean: RespCommentList) {
                    // The view receives the page number with the list, so it can tell the first
                    // page from later pages. A response without data only shows its detail toast.
                    if (bean.httpRequestHasData()) {
                        view!!.onLoadCommentsSuccess(bean, focusMoment, page)
                    } else {
                        bean.toastDetail(context)
                    }
                }

                override fun onFailed(e: Throwable) {
                    super.onFailed(e)
                    ToastUtils.show(R.string.net_error)
                }
            })
    }

    /**
     * 如果是查看某条评论，进行操作
     */
    fun requestNotifyComment(momentId: String, commentId: String) {
        model!!.requestNotifyComment(momentId, commentId)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespNotifyComment>() {
                    override fun onSuccess(bean: RespNotifyComment) {
                        when {
                            // On success the matching comment is found in the response and the
                            // view focuses it. Otherwise the first page of comments is loaded with
                            // no focus target, so the screen still shows something.
                            bean.httpRequestSuccess() -> view!!.focusReplyOrComment(bean.findComment(commentId))
                            else -> {
                                loadComments(1, null)
                                bean.toastDetail(view!!.context)
                            }
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                        ToastUtils.show(R.string.net_error)
                    }
                })
    }

    /**
     * width and height default to 0 when there is no picture. The parent comment's id goes to the
     * server, and a null parent sends a null id.
     */
    private fun sendComment(commentText: String?, parentComment: Comment?, replyId: String?, pic: String?, width: Int? = 0, height: Int? = 0) {
        (view as? MomentDetailContract.View)?.showLoading()
        model!!.requestSendComment(view!!.detailMomentId, commentText, replyId, parentComment?.commentId, pic, width, height)
            .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespSendComment>() {
                override fun onSuccess(bean: RespSendComment) {
                    when {
                        bean.httpRequestSuccess() -> {
                            if (parentComment != null) {
                                // The parent comment is attached to the returned comment locally,
                                // so the view can place the new reply under it.
                                bean.dataVo.parentComment = parentComment
                            }
                            view!!.sendCommentSuccess(bean.dataVo)
                        }
                        else -> handlerFailRequest(bean)
                    }
                }

                // Loading is hidden once the request completes, whether the server accepted the
                // comment or not.
                override fun onComplete() {
                    super.onComplete()
                    (view as? MomentDetailContract.View)?.hideLoading()
                }

                override fun onFailed(e: Throwable) {
                    super.onFailed(e)
                    ToastUtils.show(R.string.net_error)
                }
            })
    }

    override fun likeComment(v: View, comment: Comment) {
        (v as LikeDewView).operateUpComment(view, momentDetails?.topic?.upPrice) { code: Int, balance: Long ->
            (view as? MomentDetailContract.View)?.likeCommentSuccess(code == 0, balance, comment)
        }
    }

    /**
     * The cast on the next line smart-casts the parameter to LikeDewView. Inside this method, view
     * means that widget and this.view means the presenter's view. A non-null comment likes the
     * comment; a null comment likes the moment.
     */
    override fun likeMomentFromEdit(view: View, momentDetail: RespMomentDetail?, comment: Comment?) {
        (view as LikeDewView)
        if (comment != null) {
            view.operateUpComment(this.view, momentDetails?.topic?.upPrice ?: 0) { code: Int, balance: Long ->
                (this.view as? MomentDetailContract.View)?.likeCommentSuccess(code == 0, balance, comment)
            }
        } else {
            view.operateUp(this.view, momentDetails?.topic?.upPrice ?: 0) { code: Int, balance: Long ->
                (this.view as? MomentDetailContract.View)?.likeMomentSuccess(code == 0, balance)
            }
        }
    }

    /**
     * The moment argument is not read. The price comes from the stored momentDetails and falls
     * back to 0.
     */
    override fun likeMoment(v: View, moment: RespMomentDetail) {
        (v as LikeDewView).operateUp(view, momentDetails?.topic?.upPrice ?: 0) { code: Int, balance: Long ->
            (view as? MomentDetailContract.View)?.likeMomentSuccess(code == 0, balance)

        }
    }

    /**
     * After the server confirms, the view removes this comment object itself, not a copy found by
     * id.
     */
    override fun deleteComment(momentId: String, comment: Comment) {
        model!!.requestDeleteComment(momentId, comment.commentId)
            .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
                override fun onSuccess(bean: BaseBean) {
                    when {
                        bean.httpRequestSuccess() -> view!!.deleteCommentSuccess(comment)
                        else -> bean.toastDetail(context)
                    }
                }

                override fun onFailed(e: Throwable) {
                    super.onFailed(e)
                    ToastUtils.show(R.string.net_error)
                }
            })
    }

    /**
     * Loading is shown before the request and hidden when the request completes. On success the
     * view is told first, and then an OnMomentStateChangeEvent for this id is posted so other
     * listeners can update.
     */
    override fun deleteMoment(momentId: String) {
        view!!.showLoading()
        model!!.requestDeleteMoment(momentId)
            .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
                override fun onSuccess(bean: BaseBean) {
                    when {
                        bean.httpRequestSuccess() -> {
                            (view as? MomentDetailContract.View)?.deleteMomentSuccess()
                            EventBus.get().post(OnMomentStateChangeEvent(momentId, 2))
                        }
                        else -> bean.toastDetail(view!!.context)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    view!!.hideLoading()
                }

                override fun onFailed(e: Throwable) {
                    super.onFailed(e)
                    ToastUtils.show(R.string.net_error)
                }
            })
    }

    override fun reportMoment(momentId: String, pid: String) {
        // A moment report sends null for both the comment id and the content. reportComment fills
        // in those two fields.
        model!!.requestReport(pid, momentId, null, null)
            .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
                override fun onSuccess(bean: BaseBean) {
                    when {
                        bean.httpRequestSuccess() -> {
                            ToastUtils.show(R.string.report_success)
                        }
                        else -> handlerFailRequest(bean)
                    }
                }

                override fun onFailed(e: Throwable) {
                    super.onFailed(e)
                    ToastUtils.show(R.string.net_error)
                }
            })
    }

    /**
     * Code -6015 posts the same state-change event that deleteMoment posts, then finishes the
     * view. In every case the server message is shown as a toast, even after the view is closed.
     */
    private fun handlerFailRequest(baseBean: BaseBean) {
        if (-6015 == baseBean.code) {
            EventBus.get().post(OnMomentStateChangeEvent(view!!.detailMomentId, 2))
            (view as? MomentDetailContract.View)?.finish()
        }
        ToastUtils.show(baseBean.msg)
    }

    override fun reportComment(comment: Comment, pid: String) {
        // The moment id comes from the view, and the comment's id and text are sent with the
        // report.
        model!!.requestReport(pid, view!!.detailMomentId, comment.commentId, comment.content)
            .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
                override fun onSuccess(bean: BaseBean) {
                    when {
                        bean.httpRequestSuccess() -> {
                            ToastUtils.show(R.string.report_success)
                        }
                        else -> handlerFailRequest(bean)
                    }
                }

                override fun onFailed(e: Throwable) {
                    super.onFailed(e)
                    ToastUtils.show(R.string.net_error)
                }
            })
    }

    override fun onCreate(args: Bundle?, savedInstance: Bundle?) {
        super.onCreate(args, savedInstance)
        // The moment is requested as soon as the presenter is created, so momentDetails is filled
        // early for the like actions.
        initMomentData()
    }

    private fun compressAndUploadToOss(localFilePath: String, callback: (ossUrl: String) -> Unit) {
        (view as? MomentDetailContract.View)?.showLoading()
        val cacheDir = DirManager.getCacheDir("moment")
        // The target file name is the 16-character MD5 of the source path. Compressing the same
        // source twice therefore writes to the same cache file.
        val targetFilePath = cacheDir.absolutePath + "/" + MD5Utils.getMD5Str16byte(localFilePath)
        TinyCompressUtils.compressToFile(localFilePath, targetFilePath, object : YzTinyCallback {
            override fun finish(isSuccess: Boolean) {
                // If compression fails or produces no file, the original file is uploaded instead,
                // so a compression failure never blocks the comment.
                val uploadPath = if (isSuccess && File(targetFilePath).exists()) targetFilePath else localFilePath
                ossUploadHelper.uploadFile(context, AccountInfoUtils.getCurrentUid(), arrayOf(uploadPath), object : OssUploadCallbackAdapter() {
                    override fun onAllComplete(completeMap: HashMap<String, String>) {
                        // The result map is keyed by local path, so the URL is looked up with the
                        // same uploadPath that was uploaded. An empty or missing URL skips the
                        // callback, and loading is still hidden.
                        val ossUrl = completeMap.get(uploadPath)
                        if (!ossUrl.isNullOrEmpty()) {
                            callback(ossUrl)
                        } else {
                            (view as? MomentDetailContract.View)?.hideLoading()
                        }
                    }

                    // The parameter uploadPath hides the outer variable of the same name inside
                    // this method. An upload error shows the network toast and hides loading
                    // without calling the callback.
                    override fun onError(uploadPath: String?, e: Exception?) {
                        super.onError(uploadPath, e)
                        ToastUtils.show(R.string.net_error)
                        (view as? MomentDetailContract.View)?.hideLoading()
                    }
                })
            }
        })
    }

    companion object {
        /**
         * Report types are kept as string constants, for topic reports and comment reports.
         */
        const val type_report_topic: String = "1"
        const val type_report_comment: String = "2"
    }
}
