/*
 * Gson-mapped post content: title, text, photos and videos, each empty by default.
 */
package com.ixtevo.entity.moments

import com.google.gson.annotations.SerializedName

data class TextContent(
    @SerializedName("images")
    var images: ArrayList<Photo> = ArrayList(),
    @SerializedName("text")
    var text: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("videos")
    var videos: List<Video> = emptyList()
) {
    /**
     * URL of the first photo, or an empty string when there are no photos.
     */
    val photoUrl: String get() = if (images.isEmpty()) "" else images[0].url
}
