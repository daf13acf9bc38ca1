/*
 * Wraps the moment-detail HTTP requests behind MomentDetailContract.Model and returns each
 * request's ObservableWrapper. Some requests pass through unchanged. Others get a doOnNext step
 * that fills parsed textContent before any subscriber sees the response. Comments and replies have
 * their raw content run through MomentHelper.parserContent, and each reply is linked back to its
 * comment through parentComment. Only responses whose httpRequestSuccess() is true are touched,
 * and failed ones pass through as received.
 */
package com.ixtevo.post.model

import com.ixtevo.base.BaseBean
import com.ixtevo.entity.moments.RespCommentList
import com.ixtevo.entity.moments.RespMomentDetail
import com.ixtevo.entity.moments.RespNotifyComment
import com.ixtevo.entity.moments.RespSendComment
import com.ixtevo.post.contract.MomentDetailContract
import com.ixtevo.post.helper.HttpUtils
import com.ixtevo.post.helper.MomentHelper
import com.ixtevo.rx.ObservableWrapper

/**
 * 动态详情
 */
class MomentDetailModelImpl : MomentDetailContract.Model {
    /**
     * 查询动态详情
     */
    override fun requestMomentDetail(momentId: String): ObservableWrapper<RespMomentDetail> {
        return HttpUtils.requestMomentDetail(momentId)
    }

    /**
     * 查询动态评论列表，并解析评论及其回复的内容
     */
    override fun requestMomentCommentList(momentId: String, page: Int): ObservableWrapper<RespCommentList> {
        // doOnNext mutates the response objects in place, so the subscriber receives comments
        // whose textContent is already set, and nothing is parsed until the request emits.
        return HttpUtils.requestMomentList(momentId, page)
                .doOnNext({ bean ->
                    if (bean.httpRequestSuccess()) {
                        val commentList = bean.comments
                        // With 3 comments that each have 2 replies, parserContent runs 9 times,
                        // once per comment and once per reply.
                        for (comment in commentList) {
                            comment.textContent = MomentHelper.parserContent(comment.content)//内容解析
                            val replies = comment.replies
                            for (reply in replies) {
                                reply.textContent = MomentHelper.parserContent(reply.content)//内容解析
                                // parentComment lets a reply reach its top-level comment without
                                // searching the list.
                                reply.parentComment = comment
                            }
                        }
                    }
                })
    }

    /**
     * 发送评论，并解析返回评论的内容
     */
    override fun requestSendComment(momentId: String, text: String?, replyId: String?, commentId: String?, pictureOssPath: String?, width: Int?, height: Int?): ObservableWrapper<RespSendComment> {
        // Only the single returned comment in dataVo is parsed, and there is no replies loop here.
        return HttpUtils.requestSendComment(momentId, text, replyId, commentId, pictureOssPath, height, width)
                .doOnNext({ data ->
                    if (data.httpRequestSuccess()) {
                        val vo = data.dataVo
                        vo.textContent = MomentHelper.parserContent(vo.content)
                    }
                })
    }

    /**
     * 点赞/取消点赞动态的评论
     */
    override fun requestLikeComment(momentId: String, commentId: String, cancel: Boolean): ObservableWrapper<BaseBean> {
        return HttpUtils.requestLikeComment(momentId, commentId, cancel)
    }

    /**
     * 点赞/取消点赞某个动态
     */
    override fun requestLikeMoment(momentId: String, cancel: Boolean): ObservableWrapper<BaseBean> {
        return HttpUtils.requestLikeMoment(momentId, cancel)
    }

    /**
     * 删除动态的评论
     */
    override fun requestDeleteComment(momentId: String, commentId: String): ObservableWrapper<BaseBean> {
        return HttpUtils.requestDeleteComment(momentId, commentId)
    }

    /**
     * 删除动态
     */
    override fun requestDeleteMoment(momentId: String): ObservableWrapper<BaseBean> {
        return HttpUtils.requestDeleteMoment(momentId)
    }

    /**
     * 举报动态或评论
     */
    override fun requestReport(pid: String, momentId: String, commentId: String?, reason: String?): ObservableWrapper<BaseBean> {
        // The type string is "1" when commentId is null and "2" otherwise, so passing a commentId
        // reports that comment instead of the moment. This call uses an HttpUtils from a different
        // package than the other requests.
        return com.ixnetor.common.helper.HttpUtils.requestReportTopicOrComment(momentId, commentId, pid, (if (commentId == null) 1 else 2).toString(), reason)
    }


    /**
     * 查询通知对应的评论，并解析评论及其回复的内容
     */
    override fun requestNotifyComment(momentId: String, commentId: String): ObservableWrapper<RespNotifyComment> {
        return HttpUtils.requestNotifyComment(momentId, commentId)
                .doOnNext({ data ->
                    if (data.httpRequestSuccess()) {
                        // This applies the same parsing and parent linking as the comment list,
                        // but to the single comment returned for a notification.
                        val momentComment = data.commentResult
                        momentComment.textContent = MomentHelper.parserContent(momentComment.content)//内容解析
                        for (reply in momentComment.replies) {
                            reply.parentComment = momentComment
                            reply.textContent = MomentHelper.parserContent(reply.content)//内容解析
                        }
                    }
                })
    }
}
