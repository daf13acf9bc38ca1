/*
 * Serializable media entries for a post. An item with isEmptyTag set to 1 marks the slot for
 * adding more images.
 */
package com.ixtevo.entity.moments

import com.ixtevo.base.BaseBean

import java.io.Serializable

class PostMediaBean : BaseBean(), Serializable {

    class MediaItemBean : Serializable {
        var mid: Long = 0
        var mediaType: Int = 0
        var mediaCover: String? = null
        var isEmptyTag = 0 // 1:添加跟多图片
        var mediaSize: Long? = 0L
    }

    companion object {
        /**
         * Returns a new item with only isEmptyTag set to 1. All other fields keep their defaults.
         */
        fun buildEmptyMedia(): MediaItemBean {
            val mediaFileDao = PostMediaBean.MediaItemBean()
            mediaFileDao.isEmptyTag = 1
            return mediaFileDao
        }

        const val MEDIA_TYPE_IMAGE = 2

    }

}
