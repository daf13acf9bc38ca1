package com.ixtevo.entity.main.list

import com.google.gson.annotations.SerializedName

/**
 * 用户的视频聊天设置与评价：是否开启、是否通过视频认证（2）与平均评分。
 */
data class ChatWith(
    @SerializedName("videoSwitch")
    var videoSwitch: Int = 0,
    @SerializedName("videoAuthState")
    var videoAuthState: Int = 0,
    @SerializedName("avgLevel")
    var avgLevel: Float = 0f
)
