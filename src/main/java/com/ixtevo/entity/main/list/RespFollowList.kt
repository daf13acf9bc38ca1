/*
 * RespFollowList is the paged response for the follow list.
 */
package com.ixtevo.entity.main.list

import com.ixtevo.base.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 场景目录: data
 * 场景描述: 获取关注列表资源响应
 */
data class RespFollowList(
        @SerializedName("likes")
        var likes: Int = 0,
        @SerializedName("page")
        var page: Int = 0,
        @SerializedName("rooms")
        var rooms: List<FollowUser> = arrayListOf()
) : BaseBean(){
    /**
     * The list of rooms is compared element by element using FollowUser.equals. Any fields
     * declared in BaseBean are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return other is RespFollowList && this.likes == other.likes && this.page == other.page && this.rooms == other.rooms
    }
}
