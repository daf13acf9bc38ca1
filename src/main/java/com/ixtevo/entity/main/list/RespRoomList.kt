package com.ixtevo.entity.main.list

import com.ixtevo.base.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 响应数据实体
 * @property isSmall 是否包含小窗口
 * @property page 当前页码
 * @property pageTotal 总页数
 */
data class RespRoomList(
    @SerializedName("isSmall")
    var isSmall: Int = 0,
    @SerializedName("page")
    var page: Int = 0,
    @SerializedName("pageTotal")
    var pageTotal: Int = 0,
    @SerializedName("rooms")
    var rooms: MutableList<Room> = mutableListOf()
): BaseBean()
