/*
 * Holds one main post read by Gson from the keys named in each @SerializedName annotation. Every
 * field is mutable and has a default, so construction without arguments gives empty strings, zeros
 * and a fresh Privilege. Two helper checks read the parsed currency and addr fields. The companion
 * constants give the values that the type field is compared against.
 */
package com.ixtevo.entity.moments

import com.ixtevo.entity.Privilege
import com.google.gson.annotations.SerializedName

/**
 * Counts such as comment, forward, up and lock are Long, while price, upPrice, currency and
 * richLevel are Int.
 */
data class Topic(
        /**
         * 地址
         */
        @SerializedName("addr")
        var addr: String = "",
        /**
         * 回贴量
         */
        @SerializedName("comment")
        var comment: Long = 0L,
        /**
         * 帖子内容
         */
        @SerializedName("content")
        var content: String = "",
        @SerializedName("currency")
        var currency: Int = 0,
        /**
         * 主贴头像
         */
        @SerializedName("face")
        var face: String = "",
        @SerializedName("forward")
        var forward: Long = 0L,
        /**
         * 用户名称
         */
        @SerializedName("nickname")
        var nickname: String = "",
        /**
         * 价格
         */
        @SerializedName("price")
        var price: Int = 0,
        /**
         * 是否自我已上锁
         */
        @SerializedName("selfLock")
        var selfLock: Int = 0,
        @SerializedName("privilege")
        var privilege: Privilege = Privilege(),
        /**
         * 消费等级
         */
        @SerializedName("richLevel")
        var richLevel: Int = 0,
        /**
         * 是否是自我购买
         */
        @SerializedName("selfUp")
        var selfUp: Int = 0,
        /**
         * 主贴id
         */
        @SerializedName("topicId")
        var topicId: String = "",
        @SerializedName("type")
        var type: Int = 0,
        /**
         * id
         */
        @SerializedName("uid")
        var uid: String = "",
        /**
         * 购买量
         */
        @SerializedName("up")
        var up: Long = 0,
        /**
         * 点赞的单价
         */
        @SerializedName("upPrice")
        var upPrice: Int = 0,
        /**
         * 更新时间戳
         */
        @SerializedName("updateTime")
        var updateTime: Long = 0L,
        @SerializedName("lock")
        var lock: Long = 0L,
        @SerializedName("hasUpPaid")
        var hasUpPaid: Int = 0

) {
    /**
     * 是否是露珠类型
     */
    fun isDewCurrencyType():Boolean{
        // True only when currency is exactly 5; the default 0 and every other value give false.
        return currency == 5
    }

    /**
     * False only for the default empty addr; any other string, even one made only of spaces, gives
     * true.
     */
    fun isAddrNotEmpty():Boolean{
        return addr.isNotEmpty()
    }

    /**
     * Shared constants with no instance state, readable as Topic.MOMENT_TYPE_HTML and so on.
     */
    companion object {
        /**
         * 主贴类型
         * 1-html
         * 2-图片
         * 3-视频
         */

        const val MOMENT_TYPE_HTML = 1

        /**
         * Per the comment above, picture posts use 2.
         */
        const val MOMENT_TYPE_PICTURES = 2

        /**
         * Video posts use 3; type defaults to 0, which matches none of these constants.
         */
        const val MOMENT_TYPE_VIDEO = 3


    }


}
