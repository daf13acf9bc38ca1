/*
 * Holds a user's profile as decoded from room JSON by Gson, with each property tied to a JSON key
 * by its SerializedName annotation. Every constructor parameter has a default, so Kotlin also
 * emits a no-argument constructor, and keys missing from the JSON keep their defaults instead of
 * becoming null.
 */
package com.ixnetor.community.entity.net.room

import com.ixtevo.entity.Privilege
import com.google.gson.annotations.SerializedName

/**
 * The occupation property is read from the JSON key work, and isblack has no annotation, so Gson
 * matches it by its field name; charm is a Long, while diamond and lev arrive as strings.
 */
data class User(
    @SerializedName("age") var age: Int = 0,
    @SerializedName("bonds") var bonds: Int = 0,
    @SerializedName("cards") var cards: Int = 0,
    @SerializedName("charm") var charm: Long = 0L,
    @SerializedName("diamond") var diamond: String = "",
    @SerializedName("face") var face: String = "",
    @SerializedName("gold") var gold: Int = 0,
    @SerializedName("isHide") var isHide: Int = 0,
    @SerializedName("isfriend") var isfriend: Int = 0,
    @SerializedName("lev") var lev: String = "",
    @SerializedName("level") var level: Int = 0,
    @SerializedName("nickname") var nickname: String = "",
    @SerializedName("onlineTime") var onlineTime: Int = 0,
    @SerializedName("privilege") var privilege: Privilege = Privilege(),
    @SerializedName("realLevel") var realLevel: Int = 0,
    @SerializedName("realUid") var realUid: String = "",
    @SerializedName("roomId") var roomId: Int = 0,
    @SerializedName("setId") var setId: Int = 0,
    @SerializedName("sex") var sex: Int = 0,
    @SerializedName("showTime") var showTime: Int = 0,
    @SerializedName("sign") var sign: String = "",
    @SerializedName("constellation") var constellation: String = "",
    @SerializedName("height") var height: String = "",
    @SerializedName("weight") var weight: String = "",
    @SerializedName("work") var occupation: String = "",
    @SerializedName("culture") var culture: String = "",
    @SerializedName("uid") var uid: Int = 0,
    var isblack: Int = 0
)
