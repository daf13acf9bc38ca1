/*
 * Holds one user record parsed from JSON by Gson, each property bound to its matching JSON key
 * through SerializedName.
 */
package com.ixtevo.entity.main.list

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, which Gson uses,
 * so keys missing from the JSON leave these empty or zero defaults.
 */
data class VChatUser(
    @SerializedName("addr")
    var addr: String = "",
    @SerializedName("age")
    var age: Int = 0,
    @SerializedName("chatWith")
    var chatWith: ChatWith = ChatWith(),
    @SerializedName("coverImg")
    var coverImg: String = "",
    @SerializedName("face")
    var face: String = "",
    @SerializedName("height")
    var height: String = "",
    @SerializedName("lev")
    var lev: Int = 0,
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("liveState")
    var liveState: Int = 0,
    @SerializedName("nickName")
    var nickName: String = "",
    @SerializedName("offlineTime")
    var offlineTime: String = "",
    @SerializedName("sex")
    var sex: Int = 0,
    @SerializedName("sign")
    var sign: String = "",
    @SerializedName("uid")
    var uid: Int = 0,
    @SerializedName("videoState")
    var videoState: Int = 0,
    @SerializedName("weight")
    var weight: String = ""
)
