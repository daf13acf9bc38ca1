/*
 * Holds the bet prices offered when opening a round. priceVal is a nullable Int, so a missing
 * value stays null.
 */
package com.ixtevo.entity.turnTableGame

import com.ixtevo.base.BaseBean

/**
 * 开转盘时可选的下注价格。
 */
class JoinGamePriceListBean : BaseBean() {
    var dataList: ArrayList<DataList>? = null

    class DataList {
        var pid: String = ""
        var priceVal: Int? = null
        /** 是否为当前选中的价格（本地） */
        var isSelected: Boolean = false
    }
}
