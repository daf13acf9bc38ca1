package com.ixtevo.entity.main.list

import com.ixtevo.base.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 首页-推荐主播列表
 */
data class RespRecommendAnchor(
    @SerializedName("recommendList")
    var rooms: MutableList<Room> = mutableListOf()
) : BaseBean()
