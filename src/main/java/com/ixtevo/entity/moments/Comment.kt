/*
 * Holds one comment or reply, filled by Gson from the server's JSON field names, along with local
 * flags used only for display. Nested replies arrive in replies. Equality and hashing use
 * commentId alone, so two instances with the same id count as one in sets and list lookups even
 * when their content differs.
 */
package com.ixtevo.entity.moments

import com.ixtevo.entity.Privilege
import com.google.gson.annotations.SerializedName

class Comment : LikeDewBean {

    constructor()

    var commentId: String = ""//评论id

    @SerializedName(value = "toReplyId")
    var replyId: String = ""//回复的评论id

    /**
     * isReply returns true exactly when this is non-null.
     */
    var parentComment: Comment? = null

    @SerializedName(value = "state")
    var state: Int = 0

    @SerializedName(value = "uid")
    var uid: String = ""//评论用户的id

    @SerializedName(value = "toUserId")
    var toUid: String = ""//评论回复用户的id

    @SerializedName(value = "updateTime")
    var time: Long = 0L

    @SerializedName(value = "topicId")
    var topicId: String = ""

    @SerializedName(value = "content")
    var content: String = ""

    @SerializedName(value = "up")
    var up: Long = 0L

    @SerializedName(value = "selfUp")
    var selfUp: Int = 0

    @SerializedName(value = "upPrice")
    var upPrice: Int = 0

    @SerializedName(value = "hasUpPaid")
    var hasUpPaid: Int = 0

    @SerializedName(value = "reply")
    var replyCount: Int = 0

    @SerializedName(value = "face")
    var avatar: String = ""

    @SerializedName(value = "nickname")
    var nickname: String = ""

    @SerializedName(value = "toNickname")
    var toNickname: String = ""

    /**
     * Each nested reply is itself a Comment, so equality by commentId applies to replies too.
     */
    @SerializedName(value = "replyResult")
    var replies = arrayListOf<Comment>()

    var textContent: TextContent? = null

    @SerializedName(value = "privilege")
    var privilege: Privilege = Privilege()

    @SerializedName(value = "richLevel")
    var richLevel: Int = 0

    var fromEdit: Boolean? = false//是否是刚刚编辑的

    var showMessageHint: Boolean = false//是否展示留言提示

    var likeUsers: List<LikeUser> = emptyList()

    override fun isFromEdit(): Boolean {
        // A null flag, such as one left by deserialization, is read as not edited.
        return fromEdit ?: false
    }

    fun isReply(): Boolean {
        return parentComment != null
    }

    override fun equals(other: Any?): Boolean {
        // A null or non-Comment argument makes the right side null, which never equals the
        // non-null commentId, so the result is false. Two comments with empty ids count as equal.
        return this.commentId == (other as? Comment)?.commentId
    }

    override fun hashCode(): Int {
        return this.commentId.hashCode()
    }
}
