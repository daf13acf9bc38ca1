/*
 * Defines the moment-detail screen as a presenter, model and view trio. The presenter, typed on
 * Model and View through BasePresenter, declares the actions on a moment and its comments. The
 * model issues each server request and returns it as an ObservableWrapper. Several requests pair
 * with a View callback in their signatures, such as requestLikeMoment with likeMomentSuccess and
 * requestMomentCommentList with onLoadCommentsSuccess. The view also exposes MutableLiveData
 * holders and a scroll listener.
 */
package com.ixtevo.post.contract

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.base.BaseBean
import com.ixtevo.entity.common.AlbumMediaEntity
import com.ixtevo.entity.common.AlbumPreviewEntity
import com.ixtevo.entity.moments.Comment
import com.ixtevo.entity.moments.RespCommentList
import com.ixtevo.entity.moments.RespMomentDetail
import com.ixtevo.entity.moments.RespNotifyComment
import com.ixtevo.entity.moments.RespSendComment
import com.ixtevo.post.helper.ICommentController
import com.ixtevo.post.helper.RichEditor
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.webview.helper.WebViewRPC
import com.ixnetor.common.base.BaseModel
import com.ixnetor.common.base.BasePresenter
import com.ixnetor.common.base.BaseView

interface MomentDetailContract {

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun initMomentData()
        abstract fun likeMoment(v: android.view.View, moment: RespMomentDetail)
        abstract fun likeComment(v: android.view.View, comment: Comment)
        abstract fun loadComments(page: Int, focusMoment: Comment?)
        /**
         * parentComment, pic and toReplyId are nullable, so a call may carry neither a parent, a
         * picture nor a reply target.
         */
        abstract fun sendCommentOrReply(
                commentText: String?,
                parentComment: Comment?,
                pic: AlbumMediaEntity?,
                toReplyId: String?
        )
        abstract fun reportMoment(momentId: String, pid: String)
        abstract fun reportComment(comment: Comment, pid: String)
        abstract fun deleteComment(momentId: String, comment: Comment)
        abstract fun deleteMoment(momentId: String)
        abstract fun likeMomentFromEdit(
                view: android.view.View,
                momentDetail: RespMomentDetail?,
                comment: Comment?
        )
    }

    interface Model : BaseModel {
        fun requestMomentDetail(
                momentId: String
        ): ObservableWrapper<RespMomentDetail>

        fun requestMomentCommentList(
                momentId: String,
                page: Int
        ): ObservableWrapper<RespCommentList>

        /**
         * Every parameter except text has a default: empty strings for the ids and picture path,
         * and 0 for width and height. A text-only comment therefore needs just momentId and text.
         * width and height are Int?, so null may also be passed.
         */
        fun requestSendComment(
                momentId: String = "",
                text: String?,
                replyId: String? = "",
                commentId: String? = "",
                pictureOssPath: String? = "",
                width: Int? = 0,
                height: Int? = 0
        ): ObservableWrapper<RespSendComment>

        /**
         * cancel lets one request both add and undo a like. likeMomentSuccess takes a matching
         * cancel flag plus a likeTotal count.
         */
        fun requestLikeMoment(
                momentId: String,
                cancel: Boolean
        ): ObservableWrapper<BaseBean>

        fun requestLikeComment(
                momentId: String,
                commentId: String,
                cancel: Boolean
        ): ObservableWrapper<BaseBean>

        fun requestNotifyComment(
                momentId: String,
                commentId: String
        ): ObservableWrapper<RespNotifyComment>

        fun requestDeleteComment(
                momentId: String,
                commentId: String
        ): ObservableWrapper<BaseBean>

        fun requestDeleteMoment(momentId: String): ObservableWrapper<BaseBean>
        /**
         * pid comes first here, while Presenter.reportMoment takes momentId first, so the order
         * must be swapped when forwarding. commentId and reason must also be supplied.
         */
        fun requestReport(
                pid: String,
                momentId: String,
                commentId: String?,
                reason: String?
        ): ObservableWrapper<BaseBean>
    }

    /**
     * Extending ICommentController means every implementation must also provide that interface's
     * members.
     */
    interface View : BaseView, ICommentController {
        fun getRecyclerView(): RecyclerView
        fun getWebRPC(richEditor: RichEditor): WebViewRPC
        fun refresh()
        fun loadMore()
        fun onLoadHtmlSuccess()
        /**
         * focusMoment is Comment? here but non-null in Presenter.loadComments, so implementations
         * must handle a null focus.
         */
        fun onLoadCommentsSuccess(commentList: RespCommentList, focusMoment: Comment?, page: Int)
        fun loadMomentDataSuccess(details: RespMomentDetail)
        fun likeMomentSuccess(cancel: Boolean, likeTotal: Long)

        fun likeMoment(view: android.view.View, comment: RespMomentDetail)
        fun likeComment(v: android.view.View, comment: Comment)
        fun likeCommentSuccess(cancel: Boolean, likeTotal: Long, comment: Comment)
        fun goPicturePreview(position: Int, pictureList: AlbumPreviewEntity)
        fun replyComment(comment: Comment)
        fun scrollToTop()
        fun replyMoment(moment: RespMomentDetail)
        fun deleteMomentSuccess()
        fun deleteCommentSuccess(comment: Comment)
        fun refreshComment(parentComment: Comment)
        fun showMoreDialog(hasOpButton: Boolean, comment: Comment?)
        fun focusReplyOrComment(comment: Comment?)
        fun sendCommentSuccess(comment: Comment)
        fun goZone(uid: String)
        fun onKeyboardShow(isShowing: Boolean)
        fun fullScreenVideo(tv: android.view.View, momentDetail: RespMomentDetail)
        fun showCommentPicturePreview(url: String)
        /**
         * These return MutableLiveData, so callers can both observe and post values for first-line
         * visibility, title icon alpha and the reply and share counts.
         */
        val firstLineVisible: MutableLiveData<Boolean>
        fun getTitleIconAlpha(): MutableLiveData<Float>
        fun showCommentDetailView(comment : Comment)
        fun closeReplyDetail()

        val recyclerScroller: RecyclerView.OnScrollListener
        val allReplyCount: MutableLiveData<Long>
        val allShareCount: MutableLiveData<Long>
        /**
         * The comment id is nullable, so callers must handle a moment opened without one.
         */
        val detailMomentId: String
        fun getDetailCommentId(): String?
    }

}
