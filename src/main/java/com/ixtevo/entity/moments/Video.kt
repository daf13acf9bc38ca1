/*
 * Holds a video's cover, duration, url and size as wide and high, each defaulting to empty or
 * zero.
 */
package com.ixtevo.entity.moments

import com.google.gson.annotations.SerializedName

data class Video(
    @SerializedName("cover")
    var cover: String = "",
    @SerializedName("duration")
    var duration: Long = 0,
    @SerializedName("url")
    var url: String = "",
    @SerializedName("wide")
    var wide: Int = 0,
    @SerializedName("high")
    var high:Int = 0
)
