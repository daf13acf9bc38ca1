package com.ixtevo.entity.main.list

/**
 * 一个 Banner：图片、点击后的打开方式与目标、展示时间段（毫秒）与平台。
 */
open class BannerData {
    var imgurl: String? = null
    /** 进直播间、进空间或打开网页 */
    var opentype: Int = 0
    /** 房间号、用户 id 或网页地址，随 opentype 而定 */
    var url: String = ""
    var stime: Long = 0
    var etime: Long = 0
    /** "all"、"android" 或 "ios" */
    var os: String? = null
}
