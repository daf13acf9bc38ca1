/*
 * First-charge icon data: image URL, single-image size, an eligibility flag and a ratio helper.
 */
package com.ixtevo.entity

import com.ixtevo.base.BaseBean

class RespSyncUserRightInfo : BaseBean() {
    var firstCharge: FirstCharge? = null

    class FirstCharge {
        var url: String? = null //URL 地址
        var wide : Float = 0F //单个宽度。图片的宽度
        var high : Float = 0F //单个高度。图片的高度
        var isQualifications: Boolean = false//是否符合 显示首充图标的资格

        // 获取原生宽高比例
        fun getRatio(): Float? {
            // A zero width returns 0 instead of dividing, so high 90 and wide 60 give 1.5.
            return if (wide == 0F) 0F else high / wide
        }
    }
}
