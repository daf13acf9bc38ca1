/*
 * Turns moment and comment data into display strings and content objects, and prepares the
 * like-related beans. parserReplyUserContent builds reply text with an optional coloured, linked
 * "@nickname" prefix, and parserContent decodes an encoded content string into TextContent.
 * getLikeBean builds a fresh LikeBean with null-safe defaults. The two getLikeDewBean variants
 * stamp fromEdit onto an existing object and return that same instance. No state is held.
 */
package com.ixtevo.post.helper

import com.ixtevo.ObfuseTableBase64
import com.ixtevo.entity.moments.Comment
import com.ixtevo.entity.moments.LikeBean
import com.ixtevo.entity.moments.LikeDewBean
import com.ixtevo.entity.moments.RespMomentDetail
import com.ixtevo.entity.moments.TextContent
import com.google.gson.Gson
import com.ixnetor.common.helper.html2.Html2SpannableHelper
import com.ixnetor.common.helper.html2.RTLUtils

object MomentHelper {

    fun parserReplyUserContent(comment: Comment?): String {
        val text = comment?.textContent?.text ?: ""
        if (comment?.toNickname.isNullOrEmpty()) {
            return RTLUtils.forceRtl(text)
        }
        return Html2SpannableHelper.addGoZoneSpannable(
            Html2SpannableHelper.addColorToSpan(
                "@" + RTLUtils.forceRtl(
                    comment!!.toNickname
                ), "#FFFF57A0"
            ), comment.toUid
        ) + "/" + text
    }

    fun parserContent(content: String?): TextContent? {
        if (content.isNullOrEmpty()) {
            return null
        }
        // A new Gson instance is created on every call, and null or empty input returns null
        // before any decoding.
        return Gson().fromJson(ObfuseTableBase64.ObfuseBase64(content), TextContent::class.java)
    }

    fun getLikeBean(
        topicId: String?,
        selfUp: Int?,
        up: Long?,
        fromEdit: Boolean? = false
    ): LikeBean {
        // Null inputs become "", 0, 0L and false, so the bean always holds non-null values.
        return LikeBean(
            topicId = topicId ?: "",
            selfUp = selfUp ?: 0,
            up = up ?: 0L,
            fromEdit = fromEdit ?: false
        )
    }

    fun getLikeDewBean(
        likeDewBean: LikeDewBean?,
        fromEdit: Boolean? = false,
    ): LikeDewBean? {
        if (likeDewBean == null) {
            return null
        } else {
            // Mutates and returns the same instance. Any LikeDewBean that is neither
            // RespMomentDetail nor Comment comes back unchanged, and a null fromEdit is stored as
            // given.
            if (likeDewBean is RespMomentDetail) {
                likeDewBean.apply {
                    this.fromEdit = fromEdit
                }
            } else if (likeDewBean is Comment) {
                likeDewBean.apply {
                    this.fromEdit = fromEdit
                }
            }
            return likeDewBean
        }
    }

    fun getLikeDewBean1(
        respMomentDetail: RespMomentDetail?,
        comment: Comment?,
        fromEdit: Boolean? = false,
    ): LikeDewBean? {
        // comment takes precedence: when both arguments are given, only the comment is stamped and
        // returned. When both are null, the result is null.
        return if (comment != null) {
            comment.apply {
                this.fromEdit = fromEdit
            }
        } else respMomentDetail?.apply {
            this.fromEdit = fromEdit
        }
    }
}
