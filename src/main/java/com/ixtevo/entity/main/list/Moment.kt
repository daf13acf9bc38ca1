/*
 * Moment is one feed entry that Gson fills from the serialized names, plus helpers for showing it.
 * Its content string is passed through ObfuseTableBase64.ObfuseBase64 and parsed into a
 * ContentBean once, then reused. Text entries get a background colour from a palette that rotates
 * across all instances, so neighbouring entries differ. Equality and hashing use only topicId.
 */
package com.ixtevo.entity.main.list

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import com.ixtevo.ObfuseTableBase64
import com.ixtevo.entity.Privilege
import com.ixtevo.entity.main.ContentBean
import com.ixtevo.lib.basic.R
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * 场景目录: data
 * 场景描述: 动态信息
 */
data class Moment(
        @SerializedName("addr")
        var addr: String = "",
        @SerializedName("beBlack")
        var beBlack: Int = 0,
        @SerializedName("comment")
        var comment: Long = 0,
        @SerializedName("content")
        var content: String = "",
        @SerializedName("currency")
        var currency: Int = 0,
        @SerializedName("face")
        var face: String = "",
        @SerializedName("forward")
        var forward: Int = 0,
        @SerializedName("hasUpPaid")
        var hasUpPaid: Int = 0,
        @SerializedName("lock")
        var lock: Int = 0,
        @SerializedName("nickname")
        var nickname: String = "",
        @SerializedName("price")
        var price: Int = 0,
        @SerializedName("privilege")
        var privilege: Privilege = Privilege(),
        @SerializedName("remark")
        var remark: String = "",
        @SerializedName("richLevel")
        var richLevel: Int = 0,
        @SerializedName("selfLock")
        var selfLock: Int = 0,
        @SerializedName("selfUp")
        var selfUp: Int = 0,
        @SerializedName("topicId")
        var topicId: String = "",
        @SerializedName("type")
        var type: Int = 0,
        @SerializedName("uid")
        var uid: Int = 0,
        @SerializedName("up")
        var up: Long = 0,
        @SerializedName("upPrice")
        var upPrice: Int = 0,
        @SerializedName("updateTime")
        var updateTime: Long = 0,
        var bgColor: Int = -1
) {

    /**
     * index is shared by every Moment, so the palette rotation runs across the whole list rather
     * than per entry.
     */
    companion object {
        private val COLOR_A = Color.parseColor("#EA6499")
        private val COLOR_B = Color.parseColor("#A16FD3")
        private val COLOR_C = Color.parseColor("#C5A29F")
        var index = 0
        val colors = arrayOf(COLOR_A, COLOR_B, COLOR_C)
        const val MOMENT_TYPE_RICH_TEXT = 1
        const val MOMENT_TYPE_IMAGE = 2
        const val MOMENT_TYPE_VIDEO = 3
    }

    /**
     * Declared outside the constructor, so copy(), toString() and component functions ignore it,
     * and a copied Moment starts with no cached content.
     */
    var contentBean: ContentBean? = null

    /**
     * A bgColor of -1 means no colour is assigned yet: the shared index moves forward and wraps
     * before a colour is picked. Starting from index 0, the first three calls give COLOR_B,
     * COLOR_C, then COLOR_A. After that the stored colour is kept, so rebinding the same entry
     * keeps its colour.
     */
    fun getTextMomentBgColor(): Drawable {
        if (bgColor == -1) {
            index++
            if (index >= colors.size) {
                index = 0
            }
            bgColor = colors[index]
        }
        return ColorDrawable(bgColor)
    }

    /**
     * isMulti selects the smaller icon size, which is 30 rather than 36.
     */
    fun getAddressDrawableId(isMulti: Boolean) =
            when (isMulti) {
                true -> R.mipmap.icon_addr_white_30
                false -> R.mipmap.icon_addr_white_36
            }

    fun getCommentDrawableId(isMulti: Boolean) =
            when (isMulti) {
                true -> R.mipmap.icon_comment_white_51
                false -> R.mipmap.icon_comment_white_72
            }

    /**
     * When selfUp is 1, the coloured icon replaces the white one, in the same two sizes.
     */
    fun getDewDrawableId(isMulti: Boolean): Int {
        if (selfUp == 1) {
            return when (isMulti) {
                true -> R.mipmap.icon_dew_45
                false -> R.mipmap.icon_dew_72
            }
        }
        return when (isMulti) {
            true -> R.mipmap.icon_dew_white_51
            false -> R.mipmap.icon_dew_white_72
        }
    }

    /**
     * The result is cached after the first parse. If Gson returns null, the !! throws a
     * NullPointerException and nothing is cached, so the next call parses again.
     */
    fun parserContent(): ContentBean {
        if (contentBean == null) {
            val jsonStr = ObfuseTableBase64.ObfuseBase64(content)
            contentBean = Gson().fromJson(jsonStr, ContentBean::class.java)
        }
        return contentBean!!
    }

    /**
     * Two entries with the same topicId are equal even when every other field differs. A
     * non-Moment gives null, which never matches the non-null topicId.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? Moment)?.topicId == this.topicId
    }

    // Equality is by topicId only, so the hash must be too
    override fun hashCode(): Int {
        return topicId.hashCode()
    }

}
