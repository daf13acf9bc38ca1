package com.ixtevo.entity.main.list

import com.ixtevo.base.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 响应实体类
 * @property momentList List<Moment> [动态列表]
 * @property page Int [当前页]
 * @property systemDate Long [服务器时间]
 */
data class RespMomentsList(
    @SerializedName("dataList")
    var momentList: List<Moment>  = listOf(),
    @SerializedName("page")
    var page: Int = 0,
    @SerializedName("systemDate")
    var systemDate: Long = 0L
    ) : BaseBean()
