/*
 * Moment detail response holding currency, price, share link, server time and its Topic, and
 * implementing LikeDewBean so callers can ask isFromEdit. Equality and hash use only
 * topic.topicId, so two responses for the same topic compare equal even when their other fields
 * differ.
 */
package com.ixtevo.entity.moments

import com.ixtevo.base.BaseBean
import com.google.gson.annotations.SerializedName

data class RespMomentDetail(
    var currency: Int = 0,
    var price: Int = 0,
    @SerializedName("systemDate")
    var systemDate: Long = 0,
    @SerializedName("shareLink")
    var shareLink: String = "",
    @SerializedName("topic")
    var topic: Topic = Topic()
) : BaseBean(), LikeDewBean {
    companion object {
        /**
         * 圈子未解锁
         */
        const val CODE_MOMENT_HAVE_NOT_UNLOCK = -6024
    }

    var fromEdit: Boolean? = false
    /**
     * A null fromEdit is treated as false.
     */
    override fun isFromEdit() = fromEdit ?: false
    override fun equals(other: Any?): Boolean {
        return topic.topicId == (other as? RespMomentDetail)?.topic?.topicId
    }

    override fun hashCode(): Int {
        return topic.topicId.hashCode()
    }

    override fun toString(): String {
        return "RespMomentDetail(currency=$currency, price=$price, systemDate=$systemDate, shareLink=$shareLink, topic=$topic)"
    }
}
