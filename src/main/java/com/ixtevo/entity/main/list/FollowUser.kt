/*
 * Gson-mapped followed-user record whose defaults keep absent JSON fields non-null; it also picks
 * an animation asset name from its state codes.
 */
package com.ixtevo.entity.main.list

import com.ixtevo.entity.Privilege
import com.google.gson.annotations.SerializedName

data class FollowUser(
    @SerializedName("chatWith")
    var chatWith: ChatWith = ChatWith(),
    @SerializedName("face")
    var face: String = "",
    @SerializedName("lastShowTime")
    var lastShowTime: String = "",
    @SerializedName("lev")
    var lev: Int = 0,
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("liveState")
    var liveState: Int = 0,
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("privilege")
    var privilege: Privilege = Privilege(),
    @SerializedName("uid")
    var uid: Long = 0L,
    @SerializedName("videoState")
    var videoState: Int = 0
) {
    /**
     * liveState 1 wins whatever videoState is; both zero gives single_live; any other mix, e.g.
     * liveState 0 with videoState 2, yields no name.
     */
    fun getWebpAssetName():String{
        if (liveState == 1){
            return "live_state"
        }else if ( videoState==0 &&  liveState == 0){
            return "single_live"
        }
        return ""
    }
}
