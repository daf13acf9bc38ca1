/*
 * Builds and sends the server requests behind the moments screens: user search, location and
 * reading-price lookups, posting, liking, commenting and replying, deleting, and the paged lists
 * of comments, replies, likers and followed users. Every method follows the same path. It takes a
 * fresh parameter set for one endpoint path from NetParamHelper, adds the named fields, and passes
 * the set to YzNetUtils.submitRequest along with the class the response is parsed into. The
 * resulting ObservableWrapper goes back to the caller untouched. No state is kept between calls,
 * and the only shared input is the account id that AccountInfoUtils returns at call time.
 */
package com.ixtevo.post.helper

import com.ixtevo.ObfuseTableBase64
import com.ixtevo.base.BaseBean
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.moments.PositionEntity
import com.ixtevo.entity.moments.ReadingPriceBean
import com.ixtevo.entity.moments.RespCommentList
import com.ixtevo.entity.moments.RespLikeUserList
import com.ixtevo.entity.moments.RespMomentDetail
import com.ixtevo.entity.moments.RespNotifyComment
import com.ixtevo.entity.moments.RespReplyList
import com.ixtevo.entity.moments.RespReportShare
import com.ixtevo.entity.moments.RespSendComment
import com.ixtevo.http.connection.NetParamHelper
import com.ixtevo.http.connection.net.YzNetUtils
import com.ixtevo.rx.ObservableWrapper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixnetor.common.entity.dynamic.AtIntimacyList
import com.ixnetor.common.entity.dynamic.AtSearchListBean

import kotlin.jvm.JvmStatic

object HttpUtils {
    /**
     * 搜索用户
     */
    fun requestSearchUid(
        keyword: String?,
        cityCode: Int,
        page: Int
    ): ObservableWrapper<AtSearchListBean> {
        // keyword may be null and is forwarded as given, and page and cityCode are not
        // range-checked here, so any paging or city limits are left to the server.
        val yzNetParams =
            NetParamHelper.getInstance().getBasicNetParam(0, "/user/searchmore.html")
        yzNetParams.add("keyword", keyword)
        yzNetParams.add("page",page)
        yzNetParams.add("cityCode",cityCode)
        return YzNetUtils.submitRequest(yzNetParams, AtSearchListBean::class.java)
    }
    /**
     * 请求用户位置
     */
    @JvmStatic
    fun requestUserPosition(): ObservableWrapper<PositionEntity> {
        val yzNetParams =
            NetParamHelper.getInstance()
                .getBasicNetParam(0, "/dynamic/place/get.html")
        // The uid is read on every call, so the position returned always belongs to whichever
        // account is current when the request is built.
        yzNetParams.add("uid", AccountInfoUtils.getCurrentUid())
        return YzNetUtils.submitRequest(yzNetParams, PositionEntity::class.java)
    }

    /**
     * 请求阅读价格列表
     */
    @JvmStatic
    val readingPriceList: ObservableWrapper<ReadingPriceBean>
        get() {
            // readingPriceList is a getter property rather than a stored value, so each read
            // builds and submits a new request and nothing is cached.
            val yzNetParams =
                NetParamHelper.getInstance()
                    .getBasicNetParam(0, "/dynamic/price/get.html")
            yzNetParams.add("uid", AccountInfoUtils.getCurrentUid())
            return YzNetUtils.submitRequest(yzNetParams, ReadingPriceBean::class.java)
        }

    /**
     * Publishes a moment as the current account, identified by its long uid. priceId must be
     * non-null, while content, addr and atUids may be null and are forwarded as they are. needSync
     * travels as a plain integer.
     */
    fun postDynamics(
        postType: Int,
        postContent: String?,
        priceId: String,
        place: String?,
        atUids: String?,
        needSync:Int
    ): ObservableWrapper<BaseBean> {
        val yzNetParams =
            NetParamHelper.getInstance()
                .getBasicNetParam(0, "/dynamic/topic/send.html")
        yzNetParams.add("uid", AccountInfoUtils.getLongUid())
        yzNetParams.add("type", postType)
        yzNetParams.add("content", postContent)
        yzNetParams.add("priceId", priceId)
        yzNetParams.add("addr", place)
        yzNetParams.add("atUids", atUids)
        yzNetParams.add("sync", needSync)
        return YzNetUtils.submitRequest(yzNetParams, BaseBean::class.java)
    }



    /**
     * 创用定位
     */
    fun setMomentPrice(priceId: String): ObservableWrapper<BaseBean> {
        // Sends the given priceId together with the current long uid, and the response is read
        // only as a BaseBean status.
        val yzNetParams =
            NetParamHelper.getInstance().getBasicNetParam(0, "/dynamic/place/set")
        yzNetParams.add("uid", AccountInfoUtils.getLongUid())
        yzNetParams.add("priceId", priceId)
        return YzNetUtils.submitRequest(yzNetParams, BaseBean::class.java)
    }

    /**
     * 动态详情
     *
     * @param momentId
     * @return
     */
    fun requestMomentDetail(momentId: String?): ObservableWrapper<RespMomentDetail> {
        // A null momentId is still forwarded as the topicId field; no check is made here.
        val yzNetParams =
            NetParamHelper.getInstance()
                .getBasicNetParam(0, "/dynamic/topic/info")
        yzNetParams.add("topicId", momentId)
        return YzNetUtils.submitRequest(yzNetParams, RespMomentDetail::class.java)
    }

    /**
     * 删除动态的评论
     *
     * @param momentId
     * @return
     */
    fun requestDeleteComment(
        momentId: String,
        commentId: String,
    ): ObservableWrapper<BaseBean> {
        // Uses the same endpoint as requestDelComment below, but sends only topicId and commentId,
        // with no replyId field.
        val yzNetParams =
            NetParamHelper.getInstance()
                .getBasicNetParam(0, "/dynamic/comment/del")
        yzNetParams.add("topicId", momentId)
        yzNetParams.add("commentId", commentId)
        return YzNetUtils.submitRequest(yzNetParams, BaseBean::class.java)
    }

    /**
     * 删除动态
     *
     * @param momentId
     * @return
     */
    fun requestDeleteMoment(momentId: String): ObservableWrapper<BaseBean> {
        val yzNetParams =
            NetParamHelper.getInstance()
                .getBasicNetParam(0, "/dynamic/topic/delete")
        yzNetParams.add("topicId", momentId)
        return YzNetUtils.submitRequest(yzNetParams, BaseBean::class.java)
    }

    /**
     * 评论列表
     *
     * @param momentId 动态id
     * @param page     分页
     * @return
     */
    fun requestMomentList(
        momentId: String?,
        page: Int
    ): ObservableWrapper<RespCommentList> {
        // Fetches one page of comments for the moment whose id is sent as topicId.
        val yzNetParams =
            NetParamHelper.getInstance()
                .getBasicNetParam(0, "/dynamic/comment/list")
        yzNetParams.add("topicId", momentId)
        yzNetParams.add("page", page)
        return YzNetUtils.submitRequest(yzNetParams, RespCommentList::class.java)
    }

    /**
     * 点赞评论
     *
     * @param momentId
     * @param cancel
     * @param commentId
     * @return
     */
    fun requestLikeComment(
        momentId: String,
        commentId: String,
        cancel: Boolean
    ): ObservableWrapper<BaseBean> {
        val yzNetParams =
            NetParamHelper.getInstance()
                .getBasicNetParam(0, "/dynamic/comment/up")
        yzNetParams.add("topicId", momentId)
        // The Boolean is encoded as an integer flag, so cancel=true sends cancel=1 (remove the
        // like) and false sends 0 (add it).
        yzNetParams.add("cancel", if (cancel) 1 else 0)
        yzNetParams.add("commentId", commentId)
        return YzNetUtils.submitRequest(yzNetParams, BaseBean::class.java)
    }


    /**
     * 点赞动态
     *
     * @param momentId
     * @param cancel
     * @return
     */
    fun requestLikeMoment(momentId: String, cancel: Boolean): ObservableWrapper<BaseBean> {
        val yzNetParams =
            NetParamHelper.getInstance()
                .getBasicNetParam(0, "/dynamic/topic/up")
        yzNetParams.add("topicId", momentId)
        // Same 1/0 encoding of cancel as requestLikeComment, but it targets the moment itself, so
        // no commentId is sent.
        yzNetParams.add("cancel", if (cancel) 1 else 0)
        return YzNetUtils.submitRequest(yzNetParams, BaseBean::class.java)
    }

    /**
     * 删除评论
     *
     * @param momentId
     * @param commentId
     * @return
     */
    fun requestDelComment(
        momentId: String,
        commentId: String,
        replyId: String
    ): ObservableWrapper<BaseBean> {
        // Same path as requestDeleteComment, with replyId added as an extra field alongside
        // topicId and commentId.
        val yzNetParams =
            NetParamHelper.getInstance()
                .getBasicNetParam(0, "/dynamic/comment/del")
        yzNetParams.add("topicId", momentId)
        yzNetParams.add("replyId", replyId)
        yzNetParams.add("commentId", commentId)
        return YzNetUtils.submitRequest(yzNetParams, BaseBean::class.java)
    }

    /**
     * 回复列表
     *
     * @param momentId
     * @param commentId
     * @param page
     * @return
     */
    fun requestReplyList(
        momentId: String,
        commentId: String,
        page: Int
    ): ObservableWrapper<RespReplyList> {
        // Pages through the replies under a single comment, which both topicId and commentId are
        // needed to identify.
        val yzNetParams =
            NetParamHelper.getInstance()
                .getBasicNetParam(0, "/dynamic/reply/getList")
        yzNetParams.add("topicId", momentId)
        yzNetParams.add("commentId", commentId)
        yzNetParams.add("page", page)
        return YzNetUtils.submitRequest(yzNetParams, RespReplyList::class.java)
    }

    /**
     * 评论点赞用户列表
     *
     * @param momentId  动态id
     * @param commentId
     * @param page
     * @return
     */
    fun requestCommentLikeUsers(
        momentId: String,
        commentId: String?,
        page: Int
    ): ObservableWrapper<RespLikeUserList> {
        // commentId is nullable here and is forwarded even when null.
        val yzNetParams =
            NetParamHelper.getInstance()
                .getBasicNetParam(0, "/dynamic/comment/up/getList")
        yzNetParams.add("topicId", momentId)
        yzNetParams.add("commentId", commentId)
        yzNetParams.add("page", page)
        return YzNetUtils.submitRequest(yzNetParams, RespLikeUserList::class.java)
    }

    /**
     * 动态的点赞的用户列表
     *
     * @param momentId 动态id
     * @param page
     * @return
     */
    fun requestMomentLikeUsers(
        momentId: String,
        page: Int
    ): ObservableWrapper<RespLikeUserList> {
        val yzNetParams =
            NetParamHelper.getInstance()
                .getBasicNetParam(0, "/dynamic/up/getList")
        // Unlike requestCommentLikeUsers, only topicId is sent, so the list covers likes on the
        // moment as a whole.
        yzNetParams.add("topicId", momentId)
        yzNetParams.add("page", page)
        return YzNetUtils.submitRequest(yzNetParams, RespLikeUserList::class.java)
    }

    /**
     * 分享成功给服务器上报信息
     *
     * @param momentId 动态id
     *
     * @return
     */
    fun requestShareSucceed(
        momentId: String,
    ): ObservableWrapper<RespReportShare> {
        // Reports a completed share for the moment, and the server's answer is parsed as
        // RespReportShare.
        val yzNetParams =
            NetParamHelper.getInstance()
                .getBasicNetParam(0, "/dynamic/share/report")
        yzNetParams.add("topicId", momentId)
        return YzNetUtils.submitRequest(yzNetParams, RespReportShare::class.java)
    }

    /**
     * 评论，回复
     *
     * @param momentId
     * @param text       回复内容
     * @param replyId 被回复人的uid
     * @return
     */
    fun requestSendComment(
        momentId: String = "",
        text: String?,
        replyId: String? = "",
        commentId: String? = "",
        pictureOssPath:String? = "",
        pictureHeight:Int? = 0,
        pictureWidth:Int? = 0
    ): ObservableWrapper<RespSendComment> {
        // Every argument except text has a default, so callers name only the fields they need. Any
        // of replyId, commentId or momentId that is not supplied is sent as an empty string rather
        // than being left out.
        val yzNetParams =
            NetParamHelper.getInstance()
                .getBasicNetParam(0, "/dynamic/comment/send")
        // content is a JSON object holding text and, when there is a picture, an images array. For
        // example, text "hi" with path "a.jpg", width 300 and height 200 gives
        // {"text":"hi","images":[{"wide":300,"high":200,"url":"a.jpg"}]}.
        val textJson = JsonObject()
        textJson.addProperty("text", text)
        // Only a non-blank picture path adds images. With a null or blank path, the width and
        // height are ignored and only text is sent.
        if(!pictureOssPath.isNullOrBlank()){
            val values = JsonArray()
            val imageJson = JsonObject()
            imageJson.addProperty("wide", pictureWidth)
            imageJson.addProperty("high", pictureHeight)
            imageJson.addProperty("url", pictureOssPath)
            values.add(imageJson)
            textJson.add("images",values)
        }
        yzNetParams.add("topicId", momentId)
        yzNetParams.add("replyId", replyId)
        yzNetParams.add("commentId", commentId)
        // The whole JSON string is passed through ObfuseTableBase64.encode before sending.
        // MomentHelper.parserContent reads content strings back through
        // ObfuseTableBase64.ObfuseBase64 and Gson into TextContent.
        yzNetParams.add("content", ObfuseTableBase64.encode(textJson.toString()))
        return YzNetUtils.submitRequest(yzNetParams, RespSendComment::class.java)
    }

    /**
     * 获取自己关注的用户列表
     *
     * @param page
     * @return
     */
    fun getFollowList(page: Int): ObservableWrapper<AtIntimacyList> {
        val yzNetParams =
            NetParamHelper.getInstance()
                .getBasicNetParam(0, "/followFriend/getFollowList.html")
        yzNetParams.add("page", page)
        // The page size is fixed at 20, so callers choose only the page number.
        yzNetParams.add("pageSize", 20)
        return YzNetUtils.submitRequest(yzNetParams, AtIntimacyList::class.java)
    }

    /**
     * 获取置顶评论信息
     *
     * @param commentId
     * @return
     */
    fun requestNotifyComment(momentId: String, commentId: String): ObservableWrapper<RespNotifyComment> {
        val yzNetParams =
            NetParamHelper.getInstance()
                .getBasicNetParam(0, "/dynamic/notify/comment/get")
        // Both the moment id and the comment id are needed to fetch the notified comment.
        yzNetParams.add("topicId", momentId)
        yzNetParams.add("commentId", commentId)
        return YzNetUtils.submitRequest(yzNetParams, RespNotifyComment::class.java)
    }
}
