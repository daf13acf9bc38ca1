/*
 * Gson response for one page of LikeUser entries, with page number and size, upTotal and
 * systemDate.
 */
package com.ixtevo.entity.moments

import com.ixtevo.base.BaseBean
import com.google.gson.annotations.SerializedName

data class RespLikeUserList(
    var page: Int = 1,
    var pageSize: Int = 0,
    var upTotal: Long = 0,
    var systemDate: Long = 0,
    @SerializedName("upUserList")
    var upUserList: ArrayList<LikeUser> = arrayListOf(),
) : BaseBean()
