/*
 * A user card response mapped by Gson names, holding gag, like, control and medal data, with
 * accessors derived from it.
 */
package com.ixnetor.community.entity.net.room

import com.ixtevo.base.BaseBean
import com.google.gson.annotations.SerializedName

data class RespUserInformationCard(
        @SerializedName("gag")
        var gag: Boolean = false,

        /**
         * 我是否喜欢对方
         */
        @SerializedName("ilike")
        var ilike: Int = 0,

        @SerializedName("like")
        var like: Long = 0,
        /**
         * 对方是否喜欢我
         */
        @SerializedName("likeme")
        var likeme: Long = 0,

        @SerializedName("liveControl")
        var liveControl: Boolean = false,

        @SerializedName("medals")
        var medals: List<String> = emptyList(),

        @SerializedName("rich")
        var rich: Long = 0,

        @SerializedName("user")
        var user: User = User(),

        @SerializedName("chatWith")
        var chatWith: VChatInfo = VChatInfo()

): BaseBean(){
    /**
     * medal1 to medal3 read the first three medals by index and return null when the list is too
     * short, so with two medals medal3 is null.
     */
    val medal1: String? get() = if(medals.isEmpty()) null else medals[0]

    val medal2: String? get() = if(medals.size > 1) medals[1] else null

    val medal3: String? get() = if(medals.size > 2) medals[2] else null

    /**
     * Returns true only when chatWith's avgLevel is above zero; zero or a negative value gives
     * false.
     */
    fun hasVChatCredit(): Boolean {
        return chatWith.avgLevel > 0
    }
}
