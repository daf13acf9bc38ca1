/*
 * Describes one user who liked a post, filled by Gson from server fields. An entry with
 * likeUserCount above zero stands for a count summary instead.
 */
package com.ixtevo.entity.moments

import com.ixtevo.entity.Privilege
import com.google.gson.annotations.SerializedName

data class LikeUser(
    @SerializedName(value = "face")
    var face: String = "",

    @SerializedName(value = "updateTime")
    var updateTime: Long = 0L,

    @SerializedName(value = "nickname")
    var nickname: String = "",

    @SerializedName(value = "privilege")
    var privilege: Privilege = Privilege(),

    @SerializedName(value = "uid")
    var uid: String = "",

    @SerializedName(value = "richLevel")
    var richLevel: Int = 0,
    var likeUserCount: Long = 0L
) {
    /**
     * Compares by uid only, so a summary entry and a user with the same uid are treated as equal.
     */
    override fun equals(other: Any?): Boolean {
        return this.uid == (other as? LikeUser)?.uid
    }

    fun isALikeCountsUi():Boolean{
        return  likeUserCount>0
    }
    //与equals一致，只按uid计算
    override fun hashCode(): Int {
        return uid.hashCode()
    }

}
