/*
 * Gson-mapped homepage response holding areas, labels and an md5 that it hands out through
 * IHotData's verifyValue.
 */
package com.ixtevo.entity.main.list

import com.ixtevo.base.BaseBean
import com.ixtevo.base.IHotData
import com.google.gson.annotations.SerializedName

/**
 * currentSelectedPosition starts at 0.
 */
data class RespHomepageLabel(
    /** 地区 */
    @SerializedName("areas")
    var areas: List<Area> = listOf(),
    /** 标签列表 */
    @SerializedName("labels")
    var labels: MutableList<Label> = mutableListOf(),
    /** 标签md5值(数据一致性判断) */
    @SerializedName("md5")
    var md5: String = "",

    /** 当前选择的地区 */
    var currentSelectedPosition: Int = 0
) : BaseBean(), IHotData {
    /**
     * Returns md5 unchanged, so this value matches across responses only when their md5 strings
     * match.
     */
    override fun verifyValue(): String = md5
}
