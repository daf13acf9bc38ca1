/*
 * Holds a response's media list, where each item carries an id, URLs, size, type and status, plus
 * a flag marking it as a placeholder. buildEmptyMedia creates such a placeholder item, which
 * callers can tell apart from real entries by that flag.
 */
package com.ixtevo.entity.zone

import com.ixtevo.base.BaseBean
import java.io.Serializable

class RespZoneMediaBean: BaseBean() , Serializable {

    companion object{
        /**
         * 1-视频、2-图片、3-视频封面
         */
        const val MEDIA_TYPE_IMAGE = 2
        /**
         * 动态状态：0-已删除、1-待上传、2-已上传、3-封面上传中
         */
        const val MOMENT_TYPE_PREVIEW = 3

        /**
         * 构建占位符
         */
        fun buildEmptyMedia(): MediaItemBean {
            return MediaItemBean().apply {
                // Sets isEmptyTag to 1 to mark a placeholder, and leaves every other field at its
                // default: mid 0, URLs null and type 0.
                isEmptyTag = 1
            }
        }
    }
    /**
     * 媒资列表
     */
    private var mediaList:List<MediaItemBean>? = null
    /**
     * mediaList has no setter here, so callers must handle a null list.
     */
    fun getMediaList():List<MediaItemBean>?{
        return mediaList
    }

    class MediaItemBean : Serializable {
        /**
         * 用户媒资ID
         */
        var mid: Long = 0L
        /**
         * 媒体视频、图片兜底地址
         */
        var mediaUrl: String? = null
        /**
         * 媒体文件大小
         */
        var mediaSize: Long? = 0L
        /**
         * 是否占位图：0-否、1-是
         */
        var isEmptyTag: Int = 0
        /**
         * 媒体图片或视频封面地址
         */
        var mediaCover:String? = null

        /**
         * 1-视频、2-图片、3-视频封面
         */
        var mediaType = 0
        /**
         * 占位图状态：
         0-已删除、
         1-待上传、
         2-已上传、
         3封面上传文字
         */
        var status: Int = 0
    }

}
